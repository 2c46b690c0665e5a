/*
 * Holds one device row: bind stores the item for both the layout's data binding and the click
 * listener set once in init.
 */
package ru.bravania.deviceselection.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.deviceselection.model.ItemDevice
import ru.bravania.widgetsync.databinding.AdapterDeviceItemBinding

internal class DevicesViewHolder(
    private val binding: AdapterDeviceItemBinding,
    listener: DevicesAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemDevice? = null

    init {
        itemView.setOnClickListener {
            // Clicks before the first bind, or with a null listener, do nothing.
            item?.let {
                listener?.onItemClick(it)
            }
        }
    }

    fun bind(item: ItemDevice) {
        this.item = item
        binding.item = item
    }

}
