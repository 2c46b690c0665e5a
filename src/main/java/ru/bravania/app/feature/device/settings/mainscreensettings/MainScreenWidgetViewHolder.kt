/*
 * Shows one module row and sends a tap on it to the listener, which flips that module's
 * visibility.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterMainScreenWidgetItemBinding
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule

class MainScreenWidgetViewHolder(
    private val binding: AdapterMainScreenWidgetItemBinding,
    private val listener: MainScreenWidgetsListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemMainScreenModule? = null

    init {
        // The click listener is set once per holder and reads the last bound item, so a reused
        // holder reports its current module and a tap before any bind does nothing.
        itemView.setOnClickListener { item?.let(listener::onModuleVisibilityChanged) }
    }

    fun bind(item: ItemMainScreenModule) {
        this.item = item
        binding.item = item
    }
}
