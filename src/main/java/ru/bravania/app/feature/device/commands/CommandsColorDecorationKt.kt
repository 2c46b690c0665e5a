/*
 * Resolves a color resource to an ARGB int through ContextCompat.
 */
@file:JvmName("CommandsColorDecorationKt")

package ru.bravania.app.feature.device.commands

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
internal fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)
