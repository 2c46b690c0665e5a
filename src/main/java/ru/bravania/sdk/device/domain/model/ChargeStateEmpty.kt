package ru.bravania.sdk.device.domain.model

/**
 * Пустое состояние зарядки. Используется, когда данные о зарядке отсутствуют.
 */
object ChargeStateEmpty: ChargeState() {
    /**
     * Gives a stable log name instead of the default name plus hash code.
     */
    override fun toString(): String {
        return "ChargeStateEmpty"
    }
}
