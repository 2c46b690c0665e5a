/*
 * Known device position: a timed lat/lng fix with its extra readings, compared field by field.
 */
package ru.bravania.app.feature.device.map.model

data class ItemGeoDefined(
    val time: String,
    val lat: Double,
    val lng: Double,
    val speed: Int,
    val isMoving: Boolean,
    val satelliteCount: Int,
    val radius: Int,
    val supportGps: Boolean,
) : ItemGeo()
