/*
 * Shows a nested list of hint cards inside one settings row. A DeviceSettingsHintAdapter and a
 * LinearSnapHelper are attached to the inner RecyclerView once, and each bind hands the row's hint
 * list to that adapter.
 */
package ru.bravania.app.feature.device.settings

import androidx.recyclerview.widget.LinearSnapHelper

import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsHintsItemBinding

class DeviceSettingsHintsViewHolder(
    private val binding: AdapterDeviceSettingsHintsItemBinding,
    private val listener: HintListener?
) : DeviceSettingsViewHolder(binding.root) {

    private val adapter = DeviceSettingsHintAdapter(listener)
    private val snapHelper = LinearSnapHelper()

    init {
        binding.hints.run {
            adapter = this@DeviceSettingsHintsViewHolder.adapter
        }
        snapHelper.attachToRecyclerView(binding.hints)
    }

    override fun bind(item: ItemDeviceSettingImpl) {
        // Rows of any other type return early, so the previously submitted hints stay on screen.
        if (item !is ItemDeviceSettingHints) return
        adapter.submitList(item.hints)
    }
}
