/*
 * A telemetry value pairing a Float reading with the BatteryType that gives it meaning.
 */
package ru.bravania.sdk.widget.domain.model

data class BatteryValueImpl(
    val value: Float,
    val type: BatteryType
): TelemetryValue()
