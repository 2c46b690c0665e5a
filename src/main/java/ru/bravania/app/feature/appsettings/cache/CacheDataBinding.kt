package ru.bravania.app.feature.appsettings.cache

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.util.Locale
import ru.bravania.app.feature.appsettings.R

/**
 * Sizes come in megabytes and are shown with one decimal, e.g. 1.5 gives "1.5" in cache_value,
 * whose one placeholder takes that text.
 */
private const val SIZE_FORMAT = "%.1f"

@BindingAdapter("cacheValue")
fun setCacheValue(textView: TextView, value: Double) {
    textView.text = textView.context.getString(R.string.cache_value, String.format(Locale.getDefault(), SIZE_FORMAT, value))
}

@BindingAdapter("localDbValue")
fun setLocalDbValue(textView: TextView, value: Double) {
    textView.text = textView.context.getString(R.string.cache_value, String.format(Locale.getDefault(), SIZE_FORMAT, value))
}
