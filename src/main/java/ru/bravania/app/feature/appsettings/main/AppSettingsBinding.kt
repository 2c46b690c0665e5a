/*
 * Data-binding adapters for the settings layout. One formats the cache value text, and the other
 * two turn a layout into a click target that either dials a phone number or opens a URL.
 */
package ru.bravania.app.feature.appsettings.main

import android.widget.TextView
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.appsettings.R
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.android.startActivityByUrl

@BindingAdapter("cacheValue")
internal fun setLocalCacheValue(textView: TextView, value: Int) {
    // The Int is used as the format argument of cache_value, so the layout must bind a number to
    // this attribute.
    textView.text = textView.context.getString(R.string.cache_value, value)
}

// Opens the dialer with the support phone
@BindingAdapter("webastoSupport")
internal fun setWebastoSupport(layout: ViewGroup, phone: String) {
    layout.setOnClickListener { layout.context.openCallApp(phone, false) }
}

@BindingAdapter("webastoAuthorizedServices")
internal fun setWebastoAuthorizedServices(layout: ViewGroup, url: String) {
    layout.setOnClickListener { layout.context.startActivityByUrl(url) }
}
