package ru.bravania.lib.std.android

import android.content.res.Resources
import android.util.TypedValue

/**
 * Конвертация sp в пиксели, с учётом масштаба шрифта
 */
fun Resources.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics)

/**
 * Конвертация dp в пиксели
 */
fun Resources.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
