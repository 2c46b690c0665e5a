package ru.bravania.sdk.device.domain.model

/**
 * Модель, представляющая отсутствие соединения с BLE устройством.
 */
object BleConnectionNone: BleConnection() {
    /**
     * A plain object would print its class name and hash; this matches the data class style.
     */
    override fun toString(): String {
        return "BleConnectionNone()"
    }
}
