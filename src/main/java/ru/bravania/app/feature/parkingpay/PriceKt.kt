/*
 * Formats a number with exactly two decimals, rounding toward positive infinity, so 1.125 gives
 * 1.13.
 */
@file:JvmName("PriceKt")

package ru.bravania.app.feature.parkingpay

import java.math.RoundingMode
import java.text.DecimalFormat

fun Double.formatPrice(): String {
    return DecimalFormat("0.00").also {
        it.roundingMode = RoundingMode.CEILING
    }.format(this)
}
