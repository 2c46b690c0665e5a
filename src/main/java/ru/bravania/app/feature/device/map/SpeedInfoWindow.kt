/*
 * Adds a speed, its unit and a time to the text and position fields passed to InfoWindow;
 * description defaults to empty.
 */
package ru.bravania.app.feature.device.map

import ru.bravania.app.device.UnitType

data class SpeedInfoWindow(
    override val title: String,
    override val subtitle: String,
    override val description: String = "",
    override val lat: Double,
    override val lng: Double,
    val speed: Int,
    val speedUnit: UnitType,
    val time: Long
) : InfoWindow(title, subtitle, description, lat, lng)
