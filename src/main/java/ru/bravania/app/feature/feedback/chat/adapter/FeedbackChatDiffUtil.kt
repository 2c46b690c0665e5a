package ru.bravania.app.feature.feedback.chat.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.feedback.model.ItemComment

class FeedbackChatDiffUtil : DiffUtil.ItemCallback<ItemComment>() {

    // Comments have no id of their own; one keeps its identity by its type and creation time.
    override fun areItemsTheSame(oldItem: ItemComment, newItem: ItemComment): Boolean =
        oldItem::class == newItem::class && oldItem.created == newItem.created

    override fun areContentsTheSame(oldItem: ItemComment, newItem: ItemComment): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemComment, newItem: ItemComment): FeedbackChatChangePayload =
        FeedbackChatChangePayload.None
}
