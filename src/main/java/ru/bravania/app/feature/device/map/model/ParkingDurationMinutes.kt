/*
 * Parking duration expressed in minutes only.
 */
package ru.bravania.app.feature.device.map.model

data class ParkingDurationMinutes(
    val minutes: Int
) : ParkingDuration()
