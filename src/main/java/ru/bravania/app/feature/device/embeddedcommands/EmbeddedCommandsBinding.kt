/*
 * Sets vertical padding on the embedded commands view from the screen configuration. Each edge
 * gets either half_buttons_height or zero_height, and the first matching branch wins.
 */
package ru.bravania.app.feature.device.embeddedcommands

import android.view.View

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.ScreenConfig
import ru.bravania.app.feature.device.ScreenConfigDefault
import ru.bravania.app.feature.device.ScreenConfigScrollable
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType

/**
 * Sets top and bottom padding of the embedded commands depending on the screen configuration.
 */
@BindingAdapter(value = ["embeddedCommandsPadding", "customizeButtonVisible"], requireAll = true)
fun setEmbeddedCommandsPadding(view: View, config: ScreenConfig, customizeButtonVisible: Boolean) {
    val resources = view.context.resources
    // The default layout always pads the top. A scrollable one pads it only when commands are its
    // first module, and any other config gets zero_height. toInt drops any fractional pixel.
    val topPadding =
        when {
            config is ScreenConfigDefault -> resources.getDimension(R.dimen.half_buttons_height)
            (config as? ScreenConfigScrollable)?.modules?.firstOrNull() ==
                ItemMainScreenWidgetType.COMMANDS
            -> resources.getDimension(R.dimen.half_buttons_height)
            else -> resources.getDimension(R.dimen.zero_height)
        }.toInt()

    // Uses the same rule with the last module, except that a visible customize button also gives
    // zero_height.
    val bottomPadding =
        when {
            config is ScreenConfigDefault -> resources.getDimension(R.dimen.half_buttons_height)
            (config as? ScreenConfigScrollable)?.modules?.lastOrNull() ==
                ItemMainScreenWidgetType.COMMANDS && !customizeButtonVisible
            -> resources.getDimension(R.dimen.half_buttons_height)
            else -> resources.getDimension(R.dimen.zero_height)
        }.toInt()

    // Keeps the existing left and right padding.
    view.setPadding(view.paddingLeft, topPadding, view.paddingRight, bottomPadding)
}
