package ru.bravania.sdk.vehicles.data

/** Статус загрузки данных. */
sealed class DownloaderState
