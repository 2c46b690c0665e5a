package ru.bravania.app.feature.xmlsettings.forms

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceCategoryBinding

/**
 * The title row above a form's groups; it takes no clicks.
 */
class FormSectionViewHolder(
    val binding: PreferenceCategoryBinding
) : SettingsViewHolder(binding.root) {

    override fun bind(item: ItemSettingsUI) {
        if (item !is FormSectionItem) {
            error("invalid bind")
        }
        binding.title.text = item.title
    }
}
