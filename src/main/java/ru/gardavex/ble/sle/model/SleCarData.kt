/*
 * Bundles fuel, mileage and motor-hour values with a Long timestamp as an SleStatus subtype.
 */
package ru.gardavex.ble.sle.model

data class SleCarData(
	val fuel: Fuel,
	val mileage: Mileage,
	val motorHours: MotorHours,
	val timestamp: Long
) : SleStatus()
