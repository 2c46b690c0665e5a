package ru.bravania.sdk.parkingpay.domain.model

/**
 * Parking zone period information
 */
data class ParkingZonePeriod(
    val type: CarType,
    val price: Double,
)
