/*
 * Slider state whose progress and progressMax are absolute step counts from min. Example: min -30,
 * value -15, step 3 gives progress 5; moveTo(7) yields -9.
 */
package ru.bravania.app.feature.device.settings.autostart.item

import kotlin.math.abs

data class ItemAutostartNegativeInt(
        val visible: Boolean,
        val enabled: Boolean,
        val value: Int,
        val min: Int,
        val max: Int,
        val step: Int
) {

    val progress: Int = abs((value - min) / step)

    val progressMax: Int = abs((max - min) / step)

    fun moveTo(newProgress: Int): ItemAutostartNegativeInt {
        val newValue = value + (newProgress - progress) * step
        return copy(value = newValue)
    }
}
