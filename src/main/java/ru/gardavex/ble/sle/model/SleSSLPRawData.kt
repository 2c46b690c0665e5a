/*
 * Raw SSLP bytes; data class equality compares this array by reference, not content.
 */
package ru.gardavex.ble.sle.model

data class SleSSLPRawData(override val data: ByteArray) : SleSSLP()
