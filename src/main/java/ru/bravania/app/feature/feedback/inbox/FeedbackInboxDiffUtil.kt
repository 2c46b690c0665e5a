package ru.bravania.app.feature.feedback.inbox

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.feedback.model.ItemTicket

class FeedbackInboxDiffUtil : DiffUtil.ItemCallback<ItemTicket>() {

    // A ticket keeps its identity by its key, so a new comment or read mark rebinds the same row.
    override fun areItemsTheSame(oldItem: ItemTicket, newItem: ItemTicket): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: ItemTicket, newItem: ItemTicket): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemTicket, newItem: ItemTicket): FeedbackInboxChangePayload =
        FeedbackInboxChangePayload.None
}
