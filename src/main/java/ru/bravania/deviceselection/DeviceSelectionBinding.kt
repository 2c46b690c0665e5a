/*
 * Data binding adapters that give a view a solid highlight background when its device item, or the
 * same-as-in-app option, is selected. Both share getSelectedColor.
 */
package ru.bravania.deviceselection

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import ru.bravania.deviceselection.model.ItemDevice
import ru.bravania.widgetsync.R

@BindingAdapter("deviceSelected")
fun setDeviceSelected(view: View, item: ItemDevice) {
    view.background = view.context.getSelectedColor(item.selected)
}

@BindingAdapter("sameAsInAppSelected")
fun setSameAsInAppSelected(view: View, selected: Boolean) {
    view.background = view.context.getSelectedColor(selected)
}

/**
 * A false value yields null, which clears any background, including one set in the layout.
 */
private fun Context.getSelectedColor(selected: Boolean) = when (selected) {
    true -> ColorDrawable(ContextCompat.getColor(this, R.color.selectedColor))
    else -> null
}
