package ru.bravania.sdk.vehicles.data

/** Неожиданный статус скачивания. */
internal data class DownloadStatusUnexpected(override val downloadId: Long, val status: Int) : DownloadStatus()
