/*
 * Device entry for the map; building it with all defaults gives id -1, blank icons and
 * ItemGeoNone.
 */
package ru.bravania.app.feature.device.map.model

import ru.bravania.app.map.MapIcons

data class ItemDevice(
    val id: Long = -1,
    val name: String = "",
    val isHere: Boolean = false,
    val mapIcons: MapIcons = MapIcons("", "", ""),
    val geo: ItemGeo = ItemGeoNone,
)
