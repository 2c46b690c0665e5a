package ru.bravania.app.feature.device.history

import androidx.recyclerview.widget.DiffUtil

class HistoryDiffUtil : DiffUtil.ItemCallback<ItemHistory>() {
    /**
     * Events match by id, so a changed description is a content change of the same row.
     */
    override fun areItemsTheSame(oldItem: ItemHistory, newItem: ItemHistory): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemHistory, newItem: ItemHistory): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemHistory, newItem: ItemHistory): Any? = HistoryChangePayload.None
}
