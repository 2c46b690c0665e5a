/*
 * Pairs a command byte with a packet-count byte; data-class equality compares both bytes.
 */
package ru.gardavex.ble.sle.model

data class SSLPSignature(
	val command: Byte,
	val packetsCount: Byte
)
