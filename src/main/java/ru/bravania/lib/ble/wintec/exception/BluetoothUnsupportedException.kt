package ru.bravania.lib.ble.wintec.exception

/**
 * Occurs when trying to get Bluetooth adapter that can not be obtained
 * for some reason
 */
data class BluetoothUnsupportedException(
    val description: String
) : BluetoothException()
