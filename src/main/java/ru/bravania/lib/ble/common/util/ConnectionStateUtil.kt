/*
 * Turns Android's integer Bluetooth connection states, given as BluetoothAdapter or
 * BluetoothProfile constants, into the library's ConnectionState, with any unmatched code becoming
 * UNKNOWN.
 */
package ru.bravania.lib.ble.common.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import ru.bravania.lib.ble.common.model.ConnectionState

object ConnectionStateUtil {

    /**
     * Maps BluetoothAdapter.STATE_* connection states; anything else, -1 for a missing extra
     * included, is UNKNOWN.
     */
    @JvmStatic
    fun fromAdapterState(state: Int): ConnectionState =
        when (state) {
            // Example: STATE_CONNECTED gives CONNECTED, while an adapter power state such as
            // STATE_ON is none of these four and gives UNKNOWN.
            BluetoothAdapter.STATE_CONNECTING -> ConnectionState.CONNECTING
            BluetoothAdapter.STATE_CONNECTED -> ConnectionState.CONNECTED
            BluetoothAdapter.STATE_DISCONNECTING -> ConnectionState.DISCONNECTING
            BluetoothAdapter.STATE_DISCONNECTED -> ConnectionState.DISCONNECTED
            else -> ConnectionState.UNKNOWN
        }

    /**
     * Maps BluetoothProfile.STATE_* connection states; anything else is UNKNOWN.
     */
    @JvmStatic
    fun fromProfileState(state: Int): ConnectionState =
        when (state) {
            // Each branch maps a constant to the ConnectionState of the same name, so the order of
            // branches does not matter.
            BluetoothProfile.STATE_CONNECTING -> ConnectionState.CONNECTING
            BluetoothProfile.STATE_CONNECTED -> ConnectionState.CONNECTED
            BluetoothProfile.STATE_DISCONNECTING -> ConnectionState.DISCONNECTING
            BluetoothProfile.STATE_DISCONNECTED -> ConnectionState.DISCONNECTED
            else -> ConnectionState.UNKNOWN
        }
}
