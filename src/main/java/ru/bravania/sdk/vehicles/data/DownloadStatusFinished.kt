package ru.bravania.sdk.vehicles.data

/** Скачиваемые файл с результатом: успех или ошибка. */
sealed class DownloadStatusFinished : DownloadStatus()
