package ru.bravania.app.feature.device.commands

/**
 * Zakres minut uruchomienia silnika do pokazania na UI
 */
data class ItemEngineStartMinutes(
    val minValue: Int,
    val maxValue: Int,
    val currentValue: Int
) {
    /**
     * For example, min 1 and max 3 give "1","2","3". It is empty when min exceeds max.
     */
    val displayedValues: Array<String> = (minValue..maxValue).map { it.toString() }.toTypedArray()
}
