/*
 * Data-binding adapters for the telemetry editing screen. One adapter picks the RecyclerView's
 * layout manager from a one-row flag and the screen config. The others disable the one-row switch
 * and its row, and dim the label's text color, whenever the config is ScreenConfigScrollable.
 */
package ru.bravania.app.feature.device.settings.indicators

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.R
import ru.bravania.app.feature.device.ScreenConfig
import ru.bravania.app.feature.device.ScreenConfigDefault
import ru.bravania.app.feature.device.ScreenConfigScrollable
import ru.bravania.lib.flexboxlayout.FlexboxLayoutManager
import ru.bravania.lib.std.android.getThemeColor

/**
 * With requireAll = true, binding calls this adapter only when both attributes are set on the
 * view.
 */
@BindingAdapter(value = ["editTelemetryLMOneRowEnabled", "editTelemetryLMScreenConfig"], requireAll = true)
internal fun RecyclerView.setEditTelemetryLayoutManager(oneRowEnabled: Boolean, screenConfig: ScreenConfig) {
    layoutManager = getLayoutManager(context, oneRowEnabled, screenConfig)
}

/**
 * A horizontal single row is used only when the flag is on and the config is ScreenConfigDefault.
 * For example, the flag on with ScreenConfigScrollable still falls through to the flexbox branch.
 */
private fun getLayoutManager(context: Context, oneRowEnabled: Boolean, screenConfig: ScreenConfig): RecyclerView.LayoutManager =
    if (oneRowEnabled && screenConfig is ScreenConfigDefault) {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    } else {
        FlexboxLayoutManager(context, 0).apply {
            justifyContent = 2
        }
    }

@BindingAdapter("editTelemetryOneRowSwitch")
internal fun SwitchCompat.setEditTelemetryOneRowSwitch(screenConfig: ScreenConfig) {
    // Scrollable configs lock the switch, which keeps it consistent with the disabled text color
    // set below.
    isEnabled = screenConfig !is ScreenConfigScrollable
}

@BindingAdapter("editTelemetryOneRowEnabled")
internal fun View.setEditTelemetryOneRowEnabled(screenConfig: ScreenConfig) {
    isEnabled = screenConfig !is ScreenConfigScrollable
}

@BindingAdapter("editTelemetryOneRowTextColor")
internal fun TextView.setEditTelemetryOneRowTextColor(screenConfig: ScreenConfig) {
    setTextColor(
        if (screenConfig is ScreenConfigScrollable) context.getThemeColor(R.attr.textDisableColor)
        else context.getThemeColor(R.attr.textEnableColor)
    )
}
