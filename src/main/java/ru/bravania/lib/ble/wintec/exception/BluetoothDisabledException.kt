package ru.bravania.lib.ble.wintec.exception

/**
 * Occurs when trying to get Bluetooth adapter that is not initialized
 * or disabled
 */
object BluetoothDisabledException : BluetoothException() {
    /**
     * Gives the short name instead of Throwable's fully qualified class name.
     */
    override fun toString(): String = "BluetoothDisabledException"
}
