package ru.bravania.sdk.parkingpay.domain.model

/**
 * Parking sessions meta information
 */
data class ParkingSessionsMeta(
    val totalCount: Int,
    val pageCount: Int,
    val currentPage: Int,
    val perPage: Int,
)
