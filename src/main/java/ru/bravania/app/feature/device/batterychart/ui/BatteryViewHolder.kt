package ru.bravania.app.feature.device.batterychart.ui

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.batterychart.model.Battery
import ru.bravania.app.feature.device.databinding.AdapterBatteryItemBinding

class BatteryViewHolder(
    private val binding: AdapterBatteryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Battery) {
        binding.battery = item
        // Applied now, so a recycled row never shows the previous reading for a frame.
        binding.executePendingBindings()
    }
}
