/*
 * Holds one device row. The click handler is set once when the holder is created and reads the
 * item field when tapped. Because bind updates that field, a reused holder always reports its
 * current item.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetDeviceSelectItemBinding
import ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice

class DevicesViewHolder(
    private val binding: AdapterWidgetDeviceSelectItemBinding,
    listener: DevicesAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemDevice? = null

    init {
        // Before the first bind, or with a null listener, a tap does nothing.
        itemView.setOnClickListener { item?.let { listener?.onItemClick(it) } }
    }

    fun bind(item: ItemDevice) {
        this.item = item
        binding.item = item
    }
}
