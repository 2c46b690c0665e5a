package ru.bravania.sdk.device.domain.model

/**
 * Пустое состояние статуса зарядки. Используется, когда данные о зарядке отсутствуют.
 */
object ChargingStatusEmpty: ChargingStatus() {
    /**
     * Gives a stable log name instead of the default name plus hash code.
     */
    override fun toString(): String {
        return "ChargingStatusEmpty"
    }
}
