/*
 * Shows one BLE device row through data binding and passes taps on the row to a listener. The
 * adapter creates each holder with the shared listener and then calls bind for each position. A
 * tap only has an effect after bind has run.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.wizard.databinding.AdapterWizBleDeviceItemBinding
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice

class BleDeviceViewHolder(
    private val binding: AdapterWizBleDeviceItemBinding,
    listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind sets this and the click handler reads it, so a recycled holder reports the item it
     * shows now, not an earlier one.
     */
    private var item: ItemBleDevice? = null

    init {
        // This is registered once per holder. Clicks before the first bind, or with a null
        // listener, do nothing.
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    fun bind(item: ItemBleDevice) {
        this.item = item
        binding.item = item
    }

}
