package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.domain.model.IconItem

/** Загрузчик иконок в процессе. */
data class IconDownloaderStateOngoing(val icons: Set<IconItem>) : IconDownloaderState()
