package ru.bravania.lib.ble.wintec.exception

/**
 * Occurs when trying to gain [android.bluetooth.BluetoothDevice] that is unpaired
 */
data class BluetoothUnpairedException(val address: String) : BluetoothException()
