/*
 * Picks the hood lock icon from the two lock flags of HoodLocks and returns the same ImageView.
 */
package ru.bravania.app.feature.device.control.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.model.HoodLocks
import ru.bravania.lib.std.android.getThemeDrawable

@BindingAdapter("hoodLocksSrc")
internal fun setHoodLocksSrc(imageView: ImageView, hoodLocks: HoodLocks): ImageView {
    // Both flags set selects the combined icon, so that branch must stay first. With both flags
    // false the drawable is null and the image is cleared.
    val drawable = when {
        hoodLocks.first.and(hoodLocks.second) -> {
            imageView.context.getThemeDrawable(R.attr.hoodLockBothIcon)
        }
        hoodLocks.first -> {
            imageView.context.getThemeDrawable(R.attr.hoodLockFirstIcon)
        }
        hoodLocks.second -> {
            imageView.context.getThemeDrawable(R.attr.hoodLockSecondIcon)
        }
        else -> null
    }

    imageView.setImageDrawable(drawable)
    return imageView
}
