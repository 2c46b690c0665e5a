/*
 * Binds a checkbox row to its layout and passes taps on the row to the listener. bind stores the
 * item before checking its type, and the click handler set in init reads that stored item, so a
 * tap always reports the last bound item. It then sets the title and summary, hides a blank
 * summary, shows the marker pane for modified items, and dims both texts by the item's alpha.
 */
package ru.bravania.app.feature.xmlsettings.groups

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCheckboxBinding
import ru.bravania.lib.log.SLog

class CheckboxViewHolder(
    val binding: PreferenceItemCheckboxBinding,
    val listener: PreferenceListener?
) : FieldsViewHolder(binding.root) {

    private var item: ItemPreferenceUI? = null

    init {
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    override fun bind(item: ItemPreferenceUI) {
        SLog.d("XmlGroupsAdapter", "[bind] CheckboxViewHolder.item = %s", item)
        this.item = item
        // Throws IllegalStateException for any other subtype, after the item has already been
        // stored for clicks.
        check(item is CheckboxItem) { "invalid bind" }
        binding.title.text = item.title
        binding.summary.text = item.summary.mapToString(binding.summary.context)
        binding.summary.isVisible = item.summary.isNotBlank()
        binding.selectedPane.isVisible = item.modified
        binding.title.alpha = item.getAlpha()
        binding.summary.alpha = item.getAlpha()
        // Set on every bind so a recycled row does not keep the previous item's enabled state.
        binding.root.isClickable = item.enabled
        val userString = binding.user.context.getUserString(item.users)
        // Both branches set visibility, so a reused row never shows the users of an earlier item.
        if (userString.isBlank()) {
            binding.user.isGone = true
        } else {
            binding.user.isVisible = true
            binding.user.text = userString
        }
    }
}
