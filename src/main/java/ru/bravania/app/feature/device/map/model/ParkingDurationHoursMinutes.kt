/*
 * Parking duration expressed as hours together with minutes.
 */
package ru.bravania.app.feature.device.map.model

data class ParkingDurationHoursMinutes(
    val hours: Int,
    val minutes: Int
) : ParkingDuration()
