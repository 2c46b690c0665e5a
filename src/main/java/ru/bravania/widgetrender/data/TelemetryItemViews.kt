/*
 * Groups a layout resource id with the ids of its spacer, icon and text views.
 */
package ru.bravania.widgetrender.data

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

data class TelemetryItemViews(
    @LayoutRes val layout: Int,
    @IdRes val spacer: Int,
    @IdRes val icon: Int,
    @IdRes val text: Int,
)
