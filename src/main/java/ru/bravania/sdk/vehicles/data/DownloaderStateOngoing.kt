package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.domain.model.VehicleItem

/** Загрузчик в процессе. */
data class DownloaderStateOngoing(val vehicles: Set<VehicleItem>) : DownloaderState()
