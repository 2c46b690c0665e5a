/*
 * Shows a FormItem row through data binding and sends the bound item to the listener when the row
 * is clicked.
 */
package ru.bravania.app.feature.xmlsettings.forms

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceCategoryItemBinding

class FormViewHolder(
    val binding: PreferenceCategoryItemBinding,
    val listener: SettingsListener
) : SettingsViewHolder(binding.root) {

    /**
     * Holds the last bound row, which the click handler set in init reads, so a click before any
     * bind does nothing.
     */
    private var item: FormItem? = null

    init {
        itemView.setOnClickListener {
            item?.let {
                listener.onFormItemClick(it)
            }
        }
    }

    override fun bind(item: ItemSettingsUI) {
        // Any other row type throws IllegalStateException through error().
        if (item !is FormItem) {
            error("invalid bind")
        }

        this.item = item

        binding.form = item
    }
}
