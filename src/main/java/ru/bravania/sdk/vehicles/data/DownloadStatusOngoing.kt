package ru.bravania.sdk.vehicles.data

/** Скачиваемый файл в процессе. */
internal sealed class DownloadStatusOngoing : DownloadStatus()
