package ru.bravania.sdk.vehicles.data

/** Скачиваемые файл с результатом: успех или ошибка. */
internal sealed class DownloadStatusFinished : DownloadStatus()
