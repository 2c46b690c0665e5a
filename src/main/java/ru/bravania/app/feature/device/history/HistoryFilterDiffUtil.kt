package ru.bravania.app.feature.device.history

import androidx.recyclerview.widget.DiffUtil

class HistoryFilterDiffUtil : DiffUtil.ItemCallback<ItemFilter>() {
    /**
     * Filters match by type, so switching one on or off is a content change of the same chip.
     */
    override fun areItemsTheSame(oldItem: ItemFilter, newItem: ItemFilter): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ItemFilter, newItem: ItemFilter): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemFilter, newItem: ItemFilter): Any? = HistoryFilterChangePayload.None
}
