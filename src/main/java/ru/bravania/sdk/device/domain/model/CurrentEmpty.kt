package ru.bravania.sdk.device.domain.model

/**
 * Пустое значение тока. Используется, когда данные о токе отсутствуют.
 */
object CurrentEmpty: Current() {
    /**
     * Gives a stable log name instead of the default name plus hash code.
     */
    override fun toString(): String {
        return "CurrentEmpty"
    }
}
