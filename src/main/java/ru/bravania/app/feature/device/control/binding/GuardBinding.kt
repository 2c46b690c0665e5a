/*
 * Binds the guard icon of an ImageView from an ItemGuard, taking the alarm drawable from the theme
 * when alarm is set and the plain guard drawable otherwise.
 */
package ru.bravania.app.feature.device.control.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.app.device.ItemGuard
import ru.bravania.lib.std.android.getThemeDrawable

@BindingAdapter("imageSrc")
internal fun setImage(imageView: ImageView, item: ItemGuard) {
    val drawable = when (item.alarm) {
        true -> imageView.context.getThemeDrawable(R.attr.guardAlarm)
        false -> imageView.context.getThemeDrawable(R.attr.guard)
    }

    imageView.setImageDrawable(drawable)
}
