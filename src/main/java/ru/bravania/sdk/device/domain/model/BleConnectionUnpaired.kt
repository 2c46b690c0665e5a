package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая событие, когда устройство не сопряжено.
 *
 * @property address MAC-адрес устройства.
 */
data class BleConnectionUnpaired(val address: String): BleConnection()
