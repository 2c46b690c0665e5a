/*
 * The setLocaleTitle binding attribute takes a string resource id, resolves it through the view's
 * context and sets it as the TextView text.
 */
@file:JvmName("LocaleBindingKt")

package ru.bravania.app.locale

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

@BindingAdapter("setLocaleTitle")
fun setLocaleTitle(view: TextView, @StringRes titleRes: Int) {
    view.text = view.context.resources.getString(titleRes)
}
