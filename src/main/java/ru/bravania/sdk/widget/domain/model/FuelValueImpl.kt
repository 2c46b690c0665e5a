package ru.bravania.sdk.widget.domain.model

/** [FuelValueImpl]
 * @property value - значение уровня
 * @property type - тип уровня
 */
data class FuelValueImpl(
	val value: Int,
	val type: FuelType
) : TelemetryValue()
