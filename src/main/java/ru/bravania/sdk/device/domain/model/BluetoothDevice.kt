package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая Bluetooth устройство.
 *
 * @property device Экземпляр класса [Device], содержащий информацию об устройстве.
 * @property address MAC-адрес Bluetooth устройства.
 * @property connected Флаг, указывающий, установлено ли соединение с устройством.
 */
data class BluetoothDevice(
    val device: Device,
    val address: String,
    val connected: Boolean
)
