/*
 * Shows a tooltip row's text in the list; rows of any other item type are recorded but leave the
 * view untouched.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemTooltipBinding
import ru.bravania.lib.log.SLog

class TooltipViewHolder(val binding: PreferenceItemTooltipBinding) : ValueViewHolder(binding.root) {

    private var item: ItemFieldUI? = null

    override fun bind(item: ItemFieldUI) {
        SLog.d("MultiSelectAdapter", "[bind] TooltipViewHolder.item = %s", item)
        this.item = item
        // Only TooltipItem carries text for this layout.
        if (item !is TooltipItem)
            return
        binding.tooltip.text = item.title
    }
}
