/*
 * Engine and heater readings with timers and a timestamp, held by value as a SleStatus subtype.
 */
package ru.gardavex.ble.sle.model

data class SleEngineStatus(
    val engineState: Byte,
    val webastoState: Byte,
    val tempEng: Byte,
    val rpm: Short,
    val autostartTimer: Short,
    val autostartReason: Byte,
    val webastoTimer: Short,
    val isWebastoSupported: Boolean,
    val timestamp: Long
) : SleStatus()
