/*
 * Immutable telemetry snapshot of byte-sized sensor readings plus rpm, balance and timestamp.
 */
package ru.gardavex.ble.sle.model

data class SleTelemetry(
    val tempEng: Byte,
    val tempBoard: Byte,
    val vbat: Byte,
    val gsmQuality: Byte,
    val accState: Byte,
    val rpm: Int,
    val balance: Int,
    val timestamp: Long
) : SleStatus()
