/*
 * Immutable device-state snapshot, compared and copied by value as a data class, delivered as a
 * SleStatus.
 */
package ru.gardavex.ble.sle.model

data class SleDeviceStatus(
    val sensors: Sensors,
    val perim: Perim,
    val flag: Flag,
    val guardState: Byte,
    val engineState: Byte,
    val webastoState: Byte,
    val brokenSensors: Sensors,
    val brokenPerim: Perim,
    val extDevicesState: ExtDevices,
    val timestamp: Long
) : SleStatus()
