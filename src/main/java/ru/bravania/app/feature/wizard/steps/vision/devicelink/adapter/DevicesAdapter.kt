/*
 * Feeds device lists into a RecyclerView: setData hands each list to ListAdapter, which diffs it
 * against the shown list with DevicesDiffUtil and rebinds only changed rows through
 * DeviceViewHolder.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.AdapterWizDeviceSelectItemBinding
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice
import ru.bravania.app.ui.adapter.BindableAdapter

class DevicesAdapter(
    private val listener: DevicesListener? = null
) : ListAdapter<ItemDevice, DeviceViewHolder>(DevicesDiffUtil()), BindableAdapter<List<ItemDevice>> {

    override fun setData(data: List<ItemDevice>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = DataBindingUtil.inflate<AdapterWizDeviceSelectItemBinding>(
            LayoutInflater.from(parent.context), R.layout.adapter_wiz_device_select_item, parent, false
        )!!
        // Every holder shares the adapter's single listener; when it is null, row taps are
        // ignored.
        return DeviceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
