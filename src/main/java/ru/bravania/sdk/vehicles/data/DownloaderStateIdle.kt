package ru.bravania.sdk.vehicles.data

/** Загрузчик в простое. */
object DownloaderStateIdle : DownloaderState()
