/*
 * Binding adapters that tint and choose icons for indicator image views. The two iconTint
 * overloads pick between the theme's critical and primary icon colors, and data binding chooses
 * the overload by the bound item's type. srcCompat swaps the tag icon for its disconnected
 * variant.
 */
package ru.bravania.app.feature.device.control.binding

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.app.feature.device.control.item.ItemIndicatorTag
import ru.bravania.app.feature.device.control.item.ItemIndicators
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.getThemeDrawable

@BindingAdapter("iconTint")
internal fun setTint(imageView: ImageView, item: ItemIndicators) {
    val color = when (item.critical) {
        true -> imageView.context.getThemeColor(R.attr.criticalIconColor)
        false -> imageView.context.getThemeColor(R.attr.primaryIconColor)
    }

    // ColorStateList.valueOf gives the same color for every view state.
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

@BindingAdapter("iconTint")
internal fun setTint(imageView: ImageView, item: ItemIndicatorTag) {
    // A tag counts as critical only while it is connected, so a critical but disconnected tag gets
    // the primary color.
    val color = when (item.critical && item.connected) {
        true -> imageView.context.getThemeColor(R.attr.criticalIconColor)
        else -> imageView.context.getThemeColor(R.attr.primaryIconColor)
    }

    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

@BindingAdapter("srcCompat")
internal fun setSrcCompat(imageView: ImageView, item: ItemIndicatorTag) {
    val drawable = when (item.connected) {
        false -> imageView.context.getThemeDrawable(ru.bravania.app.feature.device.R.attr.tagIconDisconnected)
        true -> imageView.context.getThemeDrawable(ru.bravania.app.feature.device.R.attr.tagIcon)
    }

    imageView.setImageDrawable(drawable)
}
