/*
 * Holds one help option row. bind sets the item and runs the pending bindings at once, so a
 * recycled row never shows the previous option.
 */
package ru.bravania.app.feature.device.smartcomfort.help

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.databinding.AdapterSmartComfortHelpItemBinding
import ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption

class SmartComfortHelpOptionViewHolder(
    private val binding: AdapterSmartComfortHelpItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ItemSmartComfortHelpOption) {
        binding.item = item
        binding.executePendingBindings()
    }
}
