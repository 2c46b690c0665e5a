package ru.bravania.sdk.vehicles.data

/** Скачиваемый файл с ошибкой. */
internal data class DownloadStatusFailed(override val downloadId: Long, val code: Int) : DownloadStatusFinished()
