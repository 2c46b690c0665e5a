package ru.bravania.app.feature.device.map

/**
 * Text of the popup shown over a point of the map: the device, a track node, a stop or a parking.
 * The subclasses carry the extra data of their kind of point.
 */
open class InfoWindow(
    open val title: String,
    open val subtitle: String,
    open val description: String,
    open val lat: Double,
    open val lng: Double
)
