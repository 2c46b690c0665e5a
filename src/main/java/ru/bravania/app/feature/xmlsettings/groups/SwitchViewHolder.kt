/*
 * Renders a switch preference row and passes taps to the listener with the item bound last. bind
 * fills the title, summary, switch state and modified marker, dims the text of disabled items and
 * makes their row unclickable.
 */
package ru.bravania.app.feature.xmlsettings.groups

import androidx.core.view.isVisible

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemSwitchBinding
import ru.bravania.lib.log.SLog

class SwitchViewHolder(
    val binding: PreferenceItemSwitchBinding,
    val listener: PreferenceListener?
) : FieldsViewHolder(binding.root) {

    private var item: ItemPreferenceUI? = null

    /**
     * This is set once, before any bind, so bind's isClickable assignment decides later clicks. A
     * tap before the first bind finds item null and does nothing.
     */
    init {
        itemView.setOnClickListener {
            val item = this.item ?: return@setOnClickListener
            listener?.onItemClick(item)
        }
    }

    override fun bind(item: ItemPreferenceUI) {
        SLog.d("XmlGroupsAdapter", "[bind] SwitchViewHolder.item = %s", item)
        this.item = item
        if (item is SwitchItem) {
            binding.apply {
                title.text = item.title
                summary.text = item.summary.mapToString(summary.context)
                summary.isVisible = item.summary.isNotBlank()

                switchItem.isChecked = item.selected
                selectedPane.isVisible = item.modified

                val alpha = item.getAlpha()
                title.alpha = alpha
                summary.alpha = alpha

                root.isClickable = item.enabled
                val userString = user.context.getUserString(item.users)
                // A blank string hides the user line, even one made only of separators. For
                // example, users [ANY] give an empty string.
                if (userString.isBlank()) {
                    user.isVisible = false
                } else {
                    user.isVisible = true
                    user.text = userString
                }
            }
        } else throw IllegalStateException("invalid bind")
    }
}
