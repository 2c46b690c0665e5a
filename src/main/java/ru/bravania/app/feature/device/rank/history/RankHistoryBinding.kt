/*
 * Data-binding adapters that layouts call through the attribute names "selectedPeriod" and
 * "notEnoughScoringDataVisibility". One sets a period label's text color and background from theme
 * attributes, depending on whether it is selected. The other shows or hides a view by checking the
 * scoring values in the history.
 */
package ru.bravania.app.feature.device.rank.history

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistory
import ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistoryImpl
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.getThemeResId

@BindingAdapter("selectedPeriod")
fun setSelectedPeriod(view: TextView, selected: Boolean) {
    // The color and the background are both read from theme attributes of the view's context, so
    // the same flag can look different under another theme.
    if (selected) {
        view.setTextColor(view.context.getThemeColor(R.attr.rankTimeTextSelectedColor))
        view.setBackgroundResource(view.context.getThemeResId(R.attr.rankTimeCenterBg))
    } else {
        view.setTextColor(view.context.getThemeColor(R.attr.rankTimeTextColor))
        view.setBackgroundResource(view.context.getThemeResId(R.attr.rankTimeBg))
    }
}

// Shown only when every history item has a zero score (or there are none).
@BindingAdapter("notEnoughScoringDataVisibility")
fun setNotEnoughScoringDataVisibility(view: View, items: ItemsScoringHistory) {
    // A history that is not an ItemsScoringHistoryImpl always hides the view. For the Impl, all
    // returns true on an empty list, so no items means VISIBLE. Values [0, 0] give VISIBLE, while
    // [0, 3] give GONE.
    view.visibility = when (items) {
        is ItemsScoringHistoryImpl -> if (items.items.all { it.value == 0 || items.items.isEmpty() }) View.VISIBLE else View.GONE
        else -> View.GONE
    }
}
