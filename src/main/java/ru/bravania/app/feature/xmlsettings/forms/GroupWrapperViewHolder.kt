/*
 * Shows a GroupWrapperItem row by binding only its group to the layout, and passes the whole
 * wrapper to the listener on click.
 */
package ru.bravania.app.feature.xmlsettings.forms

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemBinding

class GroupWrapperViewHolder(
    val binding: PreferenceItemBinding,
    val listener: SettingsListener
) : SettingsViewHolder(binding.root) {

    /**
     * Set by bind and null until the first bind, so an early click is ignored.
     */
    private var item: GroupWrapperItem? = null

    init {
        itemView.setOnClickListener {
            item?.let {
                listener.onGroupItemClick(it)
            }
        }
    }

    override fun bind(item: ItemSettingsUI) {
        if (item !is GroupWrapperItem) {
            error("invalid bind")
        }

        this.item = item

        binding.group = item.group
    }
}
