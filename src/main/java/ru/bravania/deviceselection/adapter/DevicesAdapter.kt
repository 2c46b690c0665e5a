/*
 * Shows ItemDevice rows in a RecyclerView, diffing each submitted list with DevicesDiffUtil. Each
 * row inflates a data-binding layout and is wrapped in a DevicesViewHolder that gets the optional
 * listener.
 */
package ru.bravania.deviceselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.deviceselection.model.ItemDevice
import ru.bravania.widgetsync.R
import ru.bravania.widgetsync.databinding.AdapterDeviceItemBinding

internal class DevicesAdapter(private val listener: Listener?) : ListAdapter<ItemDevice, DevicesViewHolder>(DevicesDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicesViewHolder {
        // The false flag leaves attaching the row to RecyclerView.
        val viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_device_item, parent, false) as AdapterDeviceItemBinding
        return DevicesViewHolder(viewBinding, listener)
    }

    override fun onBindViewHolder(holder: DevicesViewHolder, position: Int) {
        // currentList is the list last applied through submitList.
        val device = currentList[position]
        holder.bind(device)
    }

    /**
     * Gets the device of a tapped row.
     */
    interface Listener {
        fun onItemClick(item: ItemDevice)
    }

}
