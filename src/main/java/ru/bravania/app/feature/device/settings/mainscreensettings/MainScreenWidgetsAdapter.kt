/*
 * Shows the main screen modules in a RecyclerView. A list given to setData goes to ListAdapter,
 * which diffs it against the rows on screen with MainScreenWidgetsDiffUtilCallback. Each row is
 * inflated from the data binding layout and bound by a MainScreenWidgetViewHolder, which sends
 * taps to the listener.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterMainScreenWidgetItemBinding
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule
import ru.bravania.app.ui.adapter.BindableAdapter

class MainScreenWidgetsAdapter(
    private val listener: MainScreenWidgetsListener
) : ListAdapter<ItemMainScreenModule, MainScreenWidgetViewHolder>(MainScreenWidgetsDiffUtilCallback()), BindableAdapter<Any?> {

    /**
     * Untyped entry point: data must be a List of ItemMainScreenModule, or null before the settings
     * load. The cast is unchecked, so wrong elements fail later, at bind.
     */
    override fun setData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        setData(data as List<ItemMainScreenModule>?)
    }

    fun setData(data: List<ItemMainScreenModule>?) {
        // ListAdapter diffs the new list off the main thread and then updates the rows. A null
        // list clears them all.
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainScreenWidgetViewHolder {
        // DataBindingUtil returns a plain ViewDataBinding here, so the layout must produce
        // AdapterMainScreenWidgetItemBinding or the cast throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_main_screen_widget_item,
            parent,
            false
        ) as AdapterMainScreenWidgetItemBinding
        return MainScreenWidgetViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: MainScreenWidgetViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
