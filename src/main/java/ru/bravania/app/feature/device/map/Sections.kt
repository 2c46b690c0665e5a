/*
 * Holds map sections and nodes together with minimum and maximum latitude and longitude values.
 */
package ru.bravania.app.feature.device.map

import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemSection

data class Sections(
    val sections: List<ItemSection>,
    val nodes: List<ItemNode>,
    val minLat: Double,
    val maxLat: Double,
    val minLng: Double,
    val maxLng: Double
)
