package ru.bravania.app.feature.appsettings.widget

import androidx.recyclerview.widget.DiffUtil

class UpdateReasonDiffUtil : DiffUtil.ItemCallback<ItemUpdateReason>() {

    // A row keeps its identity by id, so checking another reason only rebinds the two changed rows.
    override fun areItemsTheSame(oldItem: ItemUpdateReason, newItem: ItemUpdateReason): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemUpdateReason, newItem: ItemUpdateReason): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemUpdateReason, newItem: ItemUpdateReason): UpdateReasonChangePayload =
        UpdateReasonChangePayload.None
}
