/*
 * Data-binding adapters for the notification screen that set a button label from a select-all flag
 * and a name color from an enabled flag.
 */
package ru.bravania.app.feature.device.settings.notifications

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.R
import ru.bravania.lib.std.android.getThemeColor

/**
 * The mapping is inverted on purpose: true shows the select_all string and false shows
 * deselect_all.
 */
@BindingAdapter("selectAllButtonText")
fun setSelectAllButtonText(view: TextView, inSelectAllMode: Boolean) {
    view.text = view.context.getString(
        if (inSelectAllMode) R.string.select_all else R.string.deselect_all
    )
}

@BindingAdapter("notificationNameColor")
fun setNotificationNameColor(textView: TextView, isEnabled: Boolean){
    // The colors come from theme attributes, so they follow the current theme.
    val color = if (isEnabled) textView.context.getThemeColor(R.attr.textEnableColor) else textView.context.getThemeColor(R.attr.textDisableColor)
    textView.setTextColor(color)
}
