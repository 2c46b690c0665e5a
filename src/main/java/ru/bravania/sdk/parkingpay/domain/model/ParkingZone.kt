package ru.bravania.sdk.parkingpay.domain.model

/**
 * Parking zone data
 */
data class ParkingZone(
    val id: Long,
    val number: String,
    val geometry: ParkingZoneGeometry,
    val periods: List<ParkingZonePeriod>,
)
