/*
 * Shows a checkbox row and reports a tap anywhere on the row, with the last bound item, to an
 * optional listener.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import android.view.View

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCheckboxBinding
import ru.bravania.lib.log.SLog

internal class CheckboxViewHolder(
    val binding: PreferenceItemCheckboxBinding,
    val listener: FieldsListener?
) : ValueViewHolder(binding.root) {

    /**
     * Last item passed to bind. It stays null until the first bind, so a tap before that does
     * nothing.
     */
    private var item: ItemFieldUI? = null

    init {
        // The click handler is set once per holder and reads the item field when tapped, so a
        // recycled holder reports its current item.
        itemView.setOnClickListener {
            item?.let { listener?.onValueClick(it) }
        }
    }

    override fun bind(item: ItemFieldUI) {
        SLog.d("MultiSelectAdapter", "[bind] CheckboxViewHolder.item = %s", item)
        this.item = item
        // An item of another subclass is still stored above, but the views keep whatever they last
        // showed.
        if (item is CheckboxItem) {
            binding.title.text = item.title
            binding.checkbox.isChecked = item.selected
            binding.selectedPane.visibility =
                if (item.modified) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.user.visibility = View.GONE
        }
    }
}
