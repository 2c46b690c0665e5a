/*
 * Parking duration expressed in whole hours only.
 */
package ru.bravania.app.feature.device.map.model

data class ParkingDurationHours(
    val hours: Int
) : ParkingDuration()
