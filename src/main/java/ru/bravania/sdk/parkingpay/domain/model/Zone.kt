/*
 * Holds a zone's id, number, address and geometry; equality compares all four fields.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class Zone(
    val id: Long,
    val number: String,
    val address: String,
    val geometry: ParkingZoneGeometry,
)
