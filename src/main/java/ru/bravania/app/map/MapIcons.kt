package ru.bravania.app.map

/** Icons for map buttons */
data class MapIcons(
    val mapButton: String,
    val locationGps: String,
    val locationLbs: String,
)
