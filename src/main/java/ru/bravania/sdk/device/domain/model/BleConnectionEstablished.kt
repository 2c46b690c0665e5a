package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая установленное соединение с BLE устройством.
 *
 * @property address MAC-адрес устройства.
 * @property serial Серийный номер устройства.
 * @property manufacturer Производитель устройства.
 */
data class BleConnectionEstablished(
    val address: String,
    val serial: String,
    val manufacturer: String
): BleConnection()
