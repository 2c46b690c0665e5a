/*
 * Slider state for a float setting: progress and progressMax count rounded steps from min, and
 * moveTo shifts value by the notch difference times step, rounded to one decimal.
 */
package ru.bravania.app.feature.device.settings.autostart.item

import kotlin.math.roundToInt

data class ItemAutostartFloat(
        val visible: Boolean,
        val enabled: Boolean,
        val value: Float,
        val min: Float,
        val max: Float,
        val step: Float
) {

    val progress: Int = ((value - min) / step).roundToInt()

    val progressMax: Int = ((max - min) / step).roundToInt()

    fun moveTo(newProgress: Int): ItemAutostartFloat {
        val newValue = value + (newProgress - progress) * step
        return copy(value = newValue.round(1))
    }
}
