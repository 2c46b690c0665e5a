/*
 * Shows device rows in a RecyclerView. ListAdapter diffs each submitted list with DevicesDiffUtil.
 * Each row inflates a data-binding layout that is not attached to the parent, and every view
 * holder gets the same nullable listener, which it uses to report taps.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetDeviceSelectItemBinding
import ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice

class DevicesAdapter(
    private val listener: DevicesAdapter.Listener?
) : ListAdapter<ItemDevice, DevicesViewHolder>(DevicesDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicesViewHolder {
        val binding: AdapterWidgetDeviceSelectItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_widget_device_select_item,
            parent,
            false
        )
        return DevicesViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: DevicesViewHolder, position: Int) {
        // Reads the list last applied by ListAdapter after submitList, so the position matches the
        // rows currently shown.
        val device = currentList[position]
        holder.bind(device)
    }

    /**
     * Receives the item that was last bound to the tapped row.
     */
    interface Listener {
        fun onItemClick(item: ItemDevice)
    }
}
