/*
 * A ZoneDetection result that wraps a ParkingZone, which is a different type from Zone.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class ZoneDetected(
    val zone: ParkingZone
) : ZoneDetection()
