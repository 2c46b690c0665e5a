/*
 * Connects a device through a profile proxy by reflectively calling connect on the hidden
 * BluetoothInputDevice class. If the class or method is missing, or the proxy is not of that
 * class, the exception is logged and false is returned.
 */
package ru.bravania.lib.ble.wintec.transport

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile

import ru.bravania.lib.log.SLog

private const val TAG = "BluetoothProfile"

@Suppress("UNUSED")
internal fun BluetoothProfile.connect(device: BluetoothDevice): Boolean {
    SLog.d(TAG, "[connect] proxy: %s, btDevice: %s", this, device)

    try {
        val clasz = Class.forName("android.bluetooth.BluetoothInputDevice")
        return clasz.getMethod("connect", BluetoothDevice::class.java).invoke(this, device) as Boolean

    } catch (e: Exception) {
        SLog.e(TAG, "[connectProfile] failed: %s", e)
        return false
    }
}
