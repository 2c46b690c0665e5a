package ru.bravania.sdk.device.domain.model

/**
 * Пустое значение текущего значения батареи. Используется, когда данные о батарее отсутствуют.
 */
object CurrentBatteryValueEmpty: CurrentBatteryValue() {
    /**
     * Gives a stable log name instead of the default name plus hash code.
     */
    override fun toString(): String {
        return "CurrentBatteryValueEmpty"
    }
}
