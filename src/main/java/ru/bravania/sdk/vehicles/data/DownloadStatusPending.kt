package ru.bravania.sdk.vehicles.data

/** Скачиваемые файл в очереди на скачивание. */
internal data class DownloadStatusPending(override val downloadId: Long) : DownloadStatusOngoing()
