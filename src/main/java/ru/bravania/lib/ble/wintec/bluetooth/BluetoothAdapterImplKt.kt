/*
 * Turns raw platform adapter state ints into BluetoothState, either a single int or the new and
 * previous pair carried by a state-change intent.
 */
@file:JvmName("BluetoothAdapterImplKt")

package ru.bravania.lib.ble.wintec.bluetooth

import android.bluetooth.BluetoothAdapter.EXTRA_PREVIOUS_STATE
import android.bluetooth.BluetoothAdapter.EXTRA_STATE
import android.content.Intent

/**
 * Default for a missing extra, so an intent without EXTRA_STATE maps -1 and throws.
 */
@Suppress("PrivatePropertyName")
private const val NULL: Int = -1

internal fun Intent.mapToState() =
    BluetoothStateChanged(
        new = getIntExtra(EXTRA_STATE, NULL).mapToState(),
        old = getIntExtra(EXTRA_PREVIOUS_STATE, NULL).mapToState()
    )

/**
 * Any other value, such as -1, throws IllegalStateException through error.
 */
internal fun Int.mapToState() = when (this) {
    android.bluetooth.BluetoothAdapter.STATE_OFF -> BluetoothState.OFF
    android.bluetooth.BluetoothAdapter.STATE_TURNING_ON -> BluetoothState.TURNING_ON
    android.bluetooth.BluetoothAdapter.STATE_ON -> BluetoothState.ON
    android.bluetooth.BluetoothAdapter.STATE_TURNING_OFF -> BluetoothState.TURNING_OFF
    else -> error("unexpected state: $this")
}
