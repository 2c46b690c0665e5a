/*
 * Gets the Bluetooth adapter from a Context in three steps: check the BLE system feature, fetch
 * the BluetoothManager service, then read its adapter. Each step logs and yields null on failure,
 * so callers get null rather than an exception when BLE is unavailable.
 */
package ru.bravania.lib.ble.wintec.transport

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager

import ru.bravania.lib.log.SLog

private const val TAG = "Context"

internal fun Context.hasBleFeature(): Boolean {

    val isSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    if (!isSupported) {
        SLog.e(TAG, "BLE is not supported")
    }

    return isSupported
}

internal fun Context.getBluetoothService(): BluetoothManager? {

    // The nullable cast lets a null service pass through to the log and return below.
    val manager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?

    if (manager == null) {

        SLog.e(TAG, "BluetoothManager is null")
    }

    return manager
}

internal fun Context.getBluetoothManager(): BluetoothManager? {

    // Without the BLE feature the service is never queried.
    if (!hasBleFeature()) {

        return null
    }

    return getBluetoothService()
}

internal fun Context.getBluetoothAdapter(): BluetoothAdapter? {

    // The adapter itself can also be null, which reaches the caller unchanged.
    return getBluetoothManager()?.adapter
}
