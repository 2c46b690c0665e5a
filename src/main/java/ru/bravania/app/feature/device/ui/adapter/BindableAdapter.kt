/*
 * Data-binding adapters for layout XML. The "data" attribute pushes a value into a RecyclerView
 * whose adapter implements BindableAdapter, and "mainScreenModuleTitle" maps a main-screen module
 * id to a localized title string.
 */
package ru.bravania.app.feature.device.ui.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule
import ru.bravania.app.ui.adapter.BindableAdapter

private const val EMPTY = ""

/**
 * The cast is unchecked on T. If the adapter is missing or is not a BindableAdapter, the call
 * quietly does nothing.
 */
@BindingAdapter("data")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
    (recyclerView.adapter as? BindableAdapter<T>)?.setData(data)
}

@BindingAdapter("mainScreenModuleTitle")
fun setMainScreenModuleTitle(view: TextView, module: ItemMainScreenModule) {
    // Ids are matched as exact strings. An unknown id such as "weather" sets the text to empty
    // instead of keeping the previous text.
    view.text = when (module.id) {
        "electric_status" -> {
            view.context.getString(R.string.main_screen_widget_electric_statuses_title)
        }
        "map" -> {
            view.context.getString(R.string.main_screen_widget_map_title)
        }
        "commands" -> {
            view.context.getString(R.string.main_screen_widget_commands_title)
        }
        "smart_comfort" -> {
            view.context.getString(R.string.main_screen_widget_smart_comfort_title)
        }
        "holiday" -> {
            view.context.getString(R.string.main_screen_widget_holiday_title)
        }
        else -> {
            EMPTY
        }
    }
}
