/*
 * Binding adapter that shows a phone value with a leading plus, so 123 becomes +123.
 */
package ru.bravania.app.feature.profile.twofactor

import android.widget.TextView
import androidx.databinding.BindingAdapter

private const val PHONE_PATTERN = "+%s"

@BindingAdapter("twoFactorPhoneNumber")
fun setPhoneNumber(view: TextView, phone: String) {
    view.text = PHONE_PATTERN.format(phone)
}
