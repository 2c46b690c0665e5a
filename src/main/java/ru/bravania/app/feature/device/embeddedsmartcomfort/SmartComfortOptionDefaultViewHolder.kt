package ru.bravania.app.feature.device.embeddedsmartcomfort

import ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBinding
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault

/**
 * Holder of an option without a modifier. An item of another kind is ignored.
 */
class SmartComfortOptionDefaultViewHolder(
    private val binding: AdapterSmartComfortOptionItemBinding
) : SmartComfortOptionViewHolder(binding.root) {

    override fun bind(item: ItemSmartComfortOption) {
        binding.item = item as? ItemSmartComfortOptionDefault ?: return
        binding.executePendingBindings()
    }
}
