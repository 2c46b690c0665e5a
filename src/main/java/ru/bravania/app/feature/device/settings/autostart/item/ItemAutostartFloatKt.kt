/*
 * Rounds a float to scale decimal places; scale 1 turns 12.4999 into 12.5.
 */
@file:JvmName("ItemAutostartFloatKt")

package ru.bravania.app.feature.device.settings.autostart.item

import kotlin.math.pow
import kotlin.math.roundToInt

internal fun Float.round(scale: Int): Float {
    val pow = 10f.pow(scale).roundToInt().toFloat()
    return (this * pow).roundToInt() / pow
}
