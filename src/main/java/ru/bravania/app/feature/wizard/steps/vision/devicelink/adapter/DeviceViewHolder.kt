/*
 * Shows one device row through data binding and passes taps on the whole row to an optional
 * listener, using the item from the latest bind call.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.wizard.databinding.AdapterWizDeviceSelectItemBinding
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice

class DeviceViewHolder(
        private val binding: AdapterWizDeviceSelectItemBinding,
        private val listener: DevicesListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a tap before binding does nothing.
     */
    private var item: ItemDevice? = null

    init {
        itemView.setOnClickListener {
            item?.also {
                listener?.onItemClick(it)
            }
        }
    }

    fun bind(item: ItemDevice) {
        this.item = item
        binding.item = item
    }


}
