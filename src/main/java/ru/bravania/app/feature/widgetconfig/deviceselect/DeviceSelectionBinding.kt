/*
 * Data binding adapters that highlight a selected view with selectedColor as its background and
 * set the background to null otherwise. One adapter reads the flag from an ItemDevice, and the
 * other takes it as a Boolean.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice
import ru.bravania.widgetsync.R

@BindingAdapter("deviceSelected")
internal fun setDeviceSelected(view: View, item: ItemDevice) {
    view.background = view.context.getSelectedColor(item.selected)
}

@BindingAdapter("sameAsInAppSelected")
internal fun setSameAsInAppSelected(view: View, selected: Boolean) {
    view.background = view.context.getSelectedColor(selected)
}

/**
 * Null removes any background the layout set, rather than drawing a transparent one.
 */
private fun Context.getSelectedColor(selected: Boolean): ColorDrawable? =
    if (selected) ColorDrawable(
        ContextCompat.getColor(
            this,
            R.color.selectedColor
        )
    )
    else null
