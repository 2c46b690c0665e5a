package ru.bravania.sdk.device.domain.model

/**
 * Пустое состояние кабеля. Используется, когда данные о кабеле отсутствуют.
 */
object CableStatusEmpty: CableStatus() {
    /**
     * Gives a stable log name instead of the default name plus hash code.
     */
    override fun toString(): String {
        return "CableStatusEmpty"
    }
}
