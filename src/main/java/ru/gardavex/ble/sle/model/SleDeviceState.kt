/*
 * Carries reed sensor bytes, reed flags, a Long timestamp and a Short videoRegTimer as an
 * SleStatus.
 */
package ru.gardavex.ble.sle.model

data class SleDeviceState(
		val reedSensor: Byte,
		val reedPerim: Byte,
		val reedFlags: ReedFlags,
		val timestamp: Long,
		val videoRegTimer: Short
) : SleStatus()
