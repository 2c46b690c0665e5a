/*
 * Row holder that binds one ItemDeviceList into the item layout and forwards taps and long presses
 * to the Listener, together with the item and its adapter position.
 */
package ru.bravania.app.feature.devices

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.devices.databinding.ItemAdapterDeviceBinding

class DeviceViewHolder(
    private val binding: ItemAdapterDeviceBinding,
    listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This stays null until bind runs, so any click before the first bind is ignored.
     */
    private var item: ItemDeviceList? = null

    init {
        itemView.setOnClickListener {
            item?.let { item -> listener?.onItemClick(adapterPosition, item) }
        }
        itemView.setOnLongClickListener {
            item?.let { item -> listener?.onItemLongClick(adapterPosition, item) }
            // A long press is always reported as consumed, even with no item or listener, so no
            // normal click follows it.
            true
        }
    }

    fun bind(item: ItemDeviceList) {
        // The item is kept apart from binding.item so the click handlers can read it without going
        // through the binding.
        this.item = item
        binding.item = item
    }
}
