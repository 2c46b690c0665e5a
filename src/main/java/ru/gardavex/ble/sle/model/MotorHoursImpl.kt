/*
 * MotorHours variant holding a known duration in its Long minutes field.
 */
package ru.gardavex.ble.sle.model

internal data class MotorHoursImpl(
    val minutes: Long
) : MotorHours()
