/*
 * Holds the map types, map layer and phone-location flag that the settings view model publishes
 * together as mapSettings.
 */
package ru.bravania.app.feature.device.map.settings

import ru.bravania.app.feature.device.map.model.ItemMapLayer
import ru.bravania.app.feature.device.map.model.ItemMapTypes

data class MapAppSettings(
    val mapTypes: ItemMapTypes,
    val mapLayer: ItemMapLayer,
    val phoneLocation: Boolean
)
