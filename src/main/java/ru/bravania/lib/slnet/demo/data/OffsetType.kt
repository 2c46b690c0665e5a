/*
 * Selects the unit for shifting timestamps back from today: whole days, or fixed 30-day months.
 */
package ru.bravania.lib.slnet.demo.data

internal enum class OffsetType {
	DAY, MONTH
}
