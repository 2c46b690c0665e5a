package ru.bravania.lib.ble.wintec.exception

/**
 * Occurs when Bluetooth connection is not initialized
 * or disabled
 */
object BluetoothDisconnectedException : BluetoothException() {
    /**
     * Gives the short name instead of Throwable's fully qualified class name.
     */
    override fun toString(): String = "BluetoothDisconnectedException"
}
