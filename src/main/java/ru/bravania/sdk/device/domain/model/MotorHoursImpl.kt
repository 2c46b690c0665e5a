/*
 * Motor hours counted in minutes, paired with the Timestamp of the reading.
 */
package ru.bravania.sdk.device.domain.model

internal data class MotorHoursImpl(
    val minutes: Int,
    val timestamp: Timestamp,
) : MotorHours()
