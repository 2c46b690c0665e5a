package ru.bravania.sdk.widget.domain.model

/**
 * Перечисление FuelType
 * @property LITERS - в литрах
 * @property PERCENT - в процентах
 */
enum class FuelType {
	/**
	 * Unit for FuelValueImpl.value; reordering entries changes their ordinals.
	 */
	LITERS,
	PERCENT
}
