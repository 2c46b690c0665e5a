/*
 * Immutable InfoWindow data for parking between tracks that passes every field to InfoWindow. The
 * description may be omitted.
 */
package ru.bravania.app.feature.device.map

data class ParkingBetweenTracksInfoWindow(
        override val title: String,
        override val subtitle: String,
        override val description: String = "",
        override val lat: Double,
        override val lng: Double
) : InfoWindow(
    title = title,
    subtitle = subtitle,
    description = description,
    lat = lat,
    lng = lng
)
