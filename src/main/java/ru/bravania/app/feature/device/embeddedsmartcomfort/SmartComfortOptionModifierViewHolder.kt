package ru.bravania.app.feature.device.embeddedsmartcomfort

import ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionModifierItemBinding
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier

/**
 * Holder of an option with a level (seat heating and the like). The widget only shows the level,
 * so its minus and plus buttons get no listeners here. An item of another kind is ignored.
 */
class SmartComfortOptionModifierViewHolder(
    private val binding: AdapterSmartComfortOptionModifierItemBinding
) : SmartComfortOptionViewHolder(binding.root) {

    override fun bind(item: ItemSmartComfortOption) {
        binding.item = item as? ItemSmartComfortOptionWithModifier ?: return
        binding.executePendingBindings()
    }
}
