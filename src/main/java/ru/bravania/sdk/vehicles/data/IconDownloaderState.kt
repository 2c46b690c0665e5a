package ru.bravania.sdk.vehicles.data

/** Статус загрузки иконок. */
sealed class IconDownloaderState
