/*
 * Provider that ignores the device it is given and returns the same BluetoothDeviceManagerDummy
 * object on every call.
 */
package ru.bravania.sdk.bluetooth

import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerDummy
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.domain.model.Device

object BluetoothDeviceManagerProviderDummy : BluetoothDeviceManagerProvider {

    override fun getDeviceManager(device: Device): BluetoothDeviceManagerDummy {
        return BluetoothDeviceManagerDummy
    }
}
