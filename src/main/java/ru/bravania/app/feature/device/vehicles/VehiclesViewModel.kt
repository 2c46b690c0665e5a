package ru.bravania.app.feature.device.vehicles

import ru.bravania.sdk.vehicles.domain.model.ItemGroup
import ru.bravania.sdk.vehicles.domain.model.ItemVehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleCatalogItem

private const val ROOT_GROUP = "root"

private const val TAG = "VehiclesViewModel"

private const val ID_GET_CATALOG = 1
private const val ID_SET_CONFIG = 2
private const val ID_MARKET_LINK = 3
private const val ID_REFRESH_HASH = 3
private const val EMPTY = ""

/**
 * Groups never start selected and keep their id. Vehicles keep their own selection and use their
 * hash as the catalog id.
 */
private fun List<VehicleCatalogItem>.mapToCatalog() = this.map { item ->
    when (item) {
        is ItemGroup -> ItemCatalogAttr(
                caption = item.path,
                id = item.id,
                selected = false
        )
        is ItemVehicle -> ItemCatalogAttr(
                caption = item.path,
                id = item.hash,
                selected = item.selected
        )
    }
}
