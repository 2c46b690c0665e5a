package ru.bravania.sdk.vehicles.data

/** Скачиваемые файл на паузе. */
internal data class DownloadStatusPaused(override val downloadId: Long) : DownloadStatusOngoing()
