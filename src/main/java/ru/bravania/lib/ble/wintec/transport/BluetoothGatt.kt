/*
 * Extension helpers over Android's GATT classes that tear down a connection, list characteristics
 * and decode characteristic values. Notification state goes through the client configuration
 * descriptor. getConfigurationDescriptor finds it by its BleUuid, isNotificationEnabled compares
 * its cached value, and the two setters only store a value locally.
 */
package ru.bravania.lib.ble.wintec.transport

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import kotlin.text.Charsets

import ru.bravania.lib.log.SLog

private const val TAG = "BluetoothGatt"

/**
 * Disconnects before closing, and logs and swallows any error so callers never see an exception
 * from teardown.
 */
internal fun BluetoothGatt.release() {

    try {
        disconnect()
        close()
    } catch (e: Throwable) {
        SLog.e(TAG, "[release] failed: %s", e)
    }
}

@Suppress("UNUSED")
internal val BluetoothGatt.characteristics: List<BluetoothGattCharacteristic>
    get() = this.services.map { it.characteristics }.flatten()

internal val BluetoothGatt.address
    get() = device?.address

internal val BluetoothGattCharacteristic.intValue: Int?
    get() = value?.getOrNull(0)?.toInt()

internal val BluetoothGattCharacteristic.stringValue: String
    get() {
        // A null value returns an empty string early from inside the elvis, and surrounding
        // whitespace is trimmed off the decoded text.
        return (value ?: return "").toString(Charsets.UTF_8).trim()
    }

internal fun BluetoothGattCharacteristic.isNotificationEnabled(): Boolean {

    // A missing descriptor or one whose value was never set or read gives false.
    val data = getConfigurationDescriptor()?.value ?: return false

    // Only an exact match counts, so a descriptor holding the indication value reports false.
    return data.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
}

internal fun BluetoothGattCharacteristic.getConfigurationDescriptor():
        BluetoothGattDescriptor? {

    return getDescriptor(BleUuid.Descriptor.CLIENT_CHARACTERISTIC_CONFIGURATION)
}

internal fun BluetoothGattDescriptor.setNotificationEnabled(enabled: Boolean): Boolean {

    val data = if (enabled)
        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
    else
        BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

    // Returns whether the value was stored locally. Nothing is sent to the device here, so the
    // descriptor must still be written through the gatt.
    return setValue(data)
}

internal fun BluetoothGattDescriptor.setIndicationEnabled(enabled: Boolean): Boolean {

    val data = if (enabled)
        BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
    else
        BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE

    return setValue(data)
}
