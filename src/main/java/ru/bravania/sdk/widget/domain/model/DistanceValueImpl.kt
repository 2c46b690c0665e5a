/*
 * A telemetry value with a whole-number Int distance and its DistanceUnits.
 */
package ru.bravania.sdk.widget.domain.model

data class DistanceValueImpl(
    val value: Int,
    val units: DistanceUnits
): TelemetryValue()
