package ru.bravania.sdk.vehicles.data

/** Статус не существует. */
internal data class DownloadStatusNotExists(override val downloadId: Long) : DownloadStatus()
