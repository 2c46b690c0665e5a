package ru.bravania.lib.ble.wintec.exception

/**
 * Occurred when trying to connect device which is already connected
 */
data class BluetoothAlreadyConnectedException(

    /**
     * MAC of device
     */
    val address: String
) : BluetoothException()
