/*
 * Passes its title, subtitle, description and coordinates straight up to the InfoWindow base class
 * and adds no members of its own.
 */
package ru.bravania.app.feature.device.map

data class StopInfoWindow(
    override val title: String,
    override val subtitle: String,
    override val description: String = "",
    override val lat: Double,
    override val lng: Double,
) : InfoWindow(title, subtitle, description, lat, lng) {
}
