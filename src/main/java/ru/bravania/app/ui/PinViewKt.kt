/*
 * Helpers for PinView: one tints an ImageView with a single color for every state, and the other
 * shows the filled dot for a present character and the empty dot for null.
 */
@file:JvmName("PinViewKt")

package ru.bravania.app.ui

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import ru.bravania.app.R

internal fun setTint(img: ImageView, @ColorInt color: Int) {
    ColorStateList.valueOf(color).let { csl -> ImageViewCompat.setImageTintList(img, csl) }
}

internal fun setPinResource(img: ImageView, code: Char?) {
    val pinRes = if (code != null) {
        R.drawable.auth_pin_filled
    } else {
        R.drawable.auth_pin
    }
    img.setImageResource(pinRes)
}
