package ru.bravania.sdk.parkingpay.domain.model

/**
 * Parking sessions information with pagination meta
 */
data class ParkingSessions(
    val parkingSessions: List<ParkingSession>,
    val meta: ParkingSessionsMeta,
)
