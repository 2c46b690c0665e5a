/*
 * Holds a centre point and a whole-number radius, compared by value.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemGeoImpl(
    val lat: Double,
    val lng: Double,
    val radius: Int
) : ItemGeo()
