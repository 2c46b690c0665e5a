/*
 * Data binding adapters that fill a support row: two set a TextView to the entry's phone or title
 * string, and one sets an ImageView from the entry's icon attribute.
 */
package ru.bravania.app.feature.auth.support.ui

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport
import ru.bravania.lib.std.android.getThemeResId

@BindingAdapter("technicalSupportPhone")
fun setTechnicalSupportPhone(view: TextView, item: ItemTechnicalSupport) {
    view.text = view.context.getString(item.phoneId)
}


@BindingAdapter("technicalSupportCountry")
fun setTechnicalSupportCountry(view: TextView, item: ItemTechnicalSupport) {
    view.text = view.context.getString(item.titleId)
}

@BindingAdapter("technicalSupportIcon")
fun setTechnicalSupportCountry(view: ImageView, item: ItemTechnicalSupport) {
    val context = view.context
    // The attribute id is first resolved with getThemeResId, and that result is used as the image
    // resource.
    view.setImageResource(context.getThemeResId(item.iconId))
}
