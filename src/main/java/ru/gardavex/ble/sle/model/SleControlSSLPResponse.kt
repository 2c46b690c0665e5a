/*
 * Pairs a command byte with its raw payload bytes as an SleControl result.
 */
package ru.gardavex.ble.sle.model

data class SleControlSSLPResponse(
	val cmd: Byte,
	val data: ByteArray
) : SleControl()
