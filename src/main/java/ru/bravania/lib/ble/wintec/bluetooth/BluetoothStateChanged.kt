package ru.bravania.lib.ble.wintec.bluetooth

/**
 * Bluetooth adapter state has been changed
 */
data class BluetoothStateChanged(

    /**
     * New state
     */
    val new: BluetoothState,

    /**
     * Old state
     */
    val old: BluetoothState
)
