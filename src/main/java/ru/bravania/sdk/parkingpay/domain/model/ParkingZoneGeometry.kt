package ru.bravania.sdk.parkingpay.domain.model

import ru.bravania.sdk.common.geo.GeoCoordinate

/**
 * Parking zone geometry
 */
data class ParkingZoneGeometry(
    val coordinates: List<GeoCoordinate>,
)
