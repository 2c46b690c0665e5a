package ru.bravania.sdk.vehicles.data

/** Скачиваемые файл скачивается. */
internal data class DownloadStatusRunning(override val downloadId: Long) : DownloadStatusOngoing()
