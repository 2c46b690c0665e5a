/*
 * Binds one ItemBle to a data-bound list row and reports taps to the optional listener with the
 * adapter position. The click handler reads the last bound item, so taps before bind do nothing.
 */
package ru.bravania.app.feature.device.settings.ble

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterBleDeviceItemBinding

class BleViewHolder(
    private val binding: AdapterBleDeviceItemBinding,
    listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemBle? = null

    init {
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(adapterPosition, it) }
        }
    }

    fun bind(item: ItemBle) {
        this.item = item
        binding.item = item
    }
}
