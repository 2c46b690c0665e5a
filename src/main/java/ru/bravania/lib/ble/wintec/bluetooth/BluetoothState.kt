package ru.bravania.lib.ble.wintec.bluetooth

/**
 * Statuses of Bluetooth adapter
 */
enum class BluetoothState {

    /**
     * [android.bluetooth.BluetoothAdapter.STATE_OFF]
     */
    OFF,

    /**
     * [android.bluetooth.BluetoothAdapter.STATE_TURNING_ON]
     */
    TURNING_ON,

    /**
     * [android.bluetooth.BluetoothAdapter.STATE_ON]
     */
    ON,

    /**
     * [android.bluetooth.BluetoothAdapter.STATE_TURNING_OFF]
     */
    TURNING_OFF
}
