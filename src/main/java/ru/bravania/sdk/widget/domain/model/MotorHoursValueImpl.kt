/*
 * Telemetry value variant that carries a single integer count of motor hours.
 */
package ru.bravania.sdk.widget.domain.model

data class MotorHoursValueImpl(
    val value: Int
) : TelemetryValue()
