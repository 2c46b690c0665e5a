package ru.bravania.sdk.parkingpay.domain.model

/**
 * Parking session
 */
data class ParkingSession(
    val id: Long,
    val zone: Zone,
    val price: Price,
    val startedAt: Timestamp,
    val finishedAt: Timestamp,
    val potentialStopAt: Timestamp,
    val car: Car,
)
