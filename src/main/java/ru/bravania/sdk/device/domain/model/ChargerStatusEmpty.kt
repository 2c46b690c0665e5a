package ru.bravania.sdk.device.domain.model

/**
 * Пустое состояние зарядника. Используется, когда данные о зарядке отсутствуют.
 */
object ChargerStatusEmpty: ChargerStatus() {
    /**
     * Gives a stable log name instead of the default name plus hash code.
     */
    override fun toString(): String {
        return "ChargerStatusEmpty"
    }
}
