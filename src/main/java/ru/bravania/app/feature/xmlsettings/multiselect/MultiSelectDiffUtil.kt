/*
 * Tells ListAdapter how rows match across two submitted lists.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import androidx.recyclerview.widget.DiffUtil

class MultiSelectDiffUtil : DiffUtil.ItemCallback<ItemFieldUI>() {

    override fun areItemsTheSame(oldItem: ItemFieldUI, newItem: ItemFieldUI): Boolean {
        // Rows with equal position count as the same row, so a toggled checkbox is updated in
        // place and not removed and re-added.
        return oldItem.position == newItem.position
    }

    override fun areContentsTheSame(oldItem: ItemFieldUI, newItem: ItemFieldUI): Boolean {
        // Data-class equality compares every field, so a change in title, modified or selected
        // marks the row changed.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ItemFieldUI, newItem: ItemFieldUI): Any {
        return MultiSelectChangePayload.None
    }
}
