package ru.bravania.sdk.device.data.bluetooth

import ru.bravania.sdk.device.domain.model.Device

/**
 * Интерфейс для получения [BluetoothDeviceManager], зависимости которого зависят
 * от конкретики реализации устройства.
 */
interface BluetoothDeviceManagerProvider {
    /**
     * The manager is chosen from the given device.
     */
    fun getDeviceManager(device: Device): BluetoothDeviceManager
}
