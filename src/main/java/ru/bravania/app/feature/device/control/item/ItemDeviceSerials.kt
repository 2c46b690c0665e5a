/*
 * Groups a device's GSM serial, BLE serial and address as plain strings.
 */
package ru.bravania.app.feature.device.control.item

data class ItemDeviceSerials(
    val gsm: String,
    val ble: String,
    val address: String
)
