package ru.bravania.lib.ble.wintec.protocol.model

/**
 * Шаблон запроса или ответа
 */
sealed class WintecTyped {
    /**
     * ID запроса или ответа
     */
    abstract val id: Byte
}
