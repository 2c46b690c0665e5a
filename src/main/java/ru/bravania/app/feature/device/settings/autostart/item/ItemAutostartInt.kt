/*
 * Slider state for an integer setting, counting whole steps from min. Example: min 2, value 4,
 * step 2 gives progress 1; moveTo(3) yields 8.
 */
package ru.bravania.app.feature.device.settings.autostart.item

data class ItemAutostartInt(
        val visible: Boolean,
        val enabled: Boolean,
        val value: Int,
        val min: Int,
        val max: Int,
        val step: Int
) {

    val progress: Int = (value - min) / step

    val progressMax: Int = (max - min) / step

    fun moveTo(newProgress: Int): ItemAutostartInt {
        val newValue = value + (newProgress - progress) * step
        return copy(value = newValue)
    }
}
