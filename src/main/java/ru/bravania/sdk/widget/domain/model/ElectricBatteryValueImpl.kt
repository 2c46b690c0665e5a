/*
 * Telemetry value holding an integer battery reading, a charging flag and the battery type.
 */
package ru.bravania.sdk.widget.domain.model

data class ElectricBatteryValueImpl(
	val value: Int,
	val isCharging: Boolean,
	val type: ElectricBatteryType,
) : TelemetryValue()
