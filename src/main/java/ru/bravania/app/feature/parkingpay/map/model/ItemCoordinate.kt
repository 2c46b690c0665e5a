/*
 * Plain latitude–longitude pair with value equality from the data class.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemCoordinate(
    val lat: Double,
    val lng: Double,
)
