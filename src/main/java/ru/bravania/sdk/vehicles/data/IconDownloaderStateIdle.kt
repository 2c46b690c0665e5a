package ru.bravania.sdk.vehicles.data

/** Загрузчик иконок в простое. */
object IconDownloaderStateIdle : IconDownloaderState()
