/*
 * Shows hint cards in a RecyclerView. Each row is inflated from a data-binding layout and wrapped
 * in a DeviceSettingsHintViewHolder that shares the adapter's optional listener. ListAdapter diffs
 * each submitted list with DeviceSettingsHintDiffUtil.
 */
package ru.bravania.app.feature.device.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsHintItemBinding

class DeviceSettingsHintAdapter(
    private val listener: HintListener? = null
) : ListAdapter<ItemDeviceSettingHint, DeviceSettingsHintViewHolder>(DeviceSettingsHintDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingsHintViewHolder {
        val binding = DataBindingUtil.inflate<AdapterDeviceSettingsHintItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_device_settings_hint_item,
            parent,
            false
        )
        return DeviceSettingsHintViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: DeviceSettingsHintViewHolder, position: Int) {
        // currentList is the snapshot from the last submitList, so position indexes that diffed
        // list and not any list the caller still holds.
        holder.bind(currentList[position])
    }
}
