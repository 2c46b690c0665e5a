/*
 * Binds a compound row to its layout and forwards taps to the listener with the item last given to
 * bind. The item is stored first and then checked, and views are filled from it: the summary is
 * shown only when it is not blank, the modified marker follows the modified flag, and the text
 * alpha comes from the item. The users line appears only when its text is not blank.
 */
package ru.bravania.app.feature.xmlsettings.groups

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCompoundBinding
import ru.bravania.lib.log.SLog

class CompoundViewHolder(
    val binding: PreferenceItemCompoundBinding,
    val listener: PreferenceListener?
) : FieldsViewHolder(binding.root) {

    private var item: ItemPreferenceUI? = null

    init {
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    override fun bind(item: ItemPreferenceUI) {
        SLog.d("XmlGroupsAdapter", "[bind] CompoundViewHolder.item = %s", item)
        this.item = item
        // Throws for any other subtype, yet a click on this row still reports that stored item.
        check(item is CompoundItem) { "invalid bind" }
        binding.title.text = item.title
        binding.summary.text = item.summary.mapToString(binding.summary.context)
        binding.summary.isVisible = item.summary.isNotBlank()
        binding.selectedPane.isVisible = item.modified
        binding.title.alpha = item.getAlpha()
        binding.summary.alpha = item.getAlpha()
        // Reset on each bind, because holders are reused for different items.
        binding.root.isClickable = item.enabled
        val userString = binding.user.context.getUserString(item.users)
        // Hiding and showing are both explicit, so no stale user text survives recycling.
        if (userString.isBlank()) {
            binding.user.isGone = true
        } else {
            binding.user.isVisible = true
            binding.user.text = userString
        }
    }
}
