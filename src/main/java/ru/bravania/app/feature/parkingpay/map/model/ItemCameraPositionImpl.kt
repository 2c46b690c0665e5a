/*
 * Holds a map target and zoom, plus animation and ignore flags, ignore defaulting false.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemCameraPositionImpl(
    val lat: Double,
    val lng: Double,
    val zoom: Double,
    val animated: Boolean,
    val ignore: Boolean = false
) : ItemCameraPosition()
