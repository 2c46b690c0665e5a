/*
 * Holds three map icon references as strings: button, GPS and LBS location.
 */
package ru.bravania.app.feature.device.map.model

data class MapIcons(
    val mapButton: String,
    val locationGps: String,
    val locationLbs: String
)
