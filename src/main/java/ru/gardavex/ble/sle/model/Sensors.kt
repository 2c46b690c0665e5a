/*
 * Holds seven independent boolean sensor flags; value equality compares all seven.
 */
package ru.gardavex.ble.sle.model

data class Sensors(
	val isShockLow: Boolean,
	val isShockHigh: Boolean,
	val isTilt: Boolean,
	val isMove: Boolean,
	val isAux1: Boolean,
	val isAux2: Boolean,
	val isCap: Boolean
)
