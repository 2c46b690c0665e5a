/*
 * Diff rules for the image attachments shown in the ticket chat: contents count as unchanged only
 * when the two attachments are fully equal, and whatever changed, the payload returned is the same
 * None value.
 */
package ru.bravania.app.feature.feedback.chat.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.feedback.model.ImageAttachment

class FeedbackAttachDiffUtil : DiffUtil.ItemCallback<ImageAttachment>() {

    // An attached image is identified by its image request.
    override fun areItemsTheSame(oldItem: ImageAttachment, newItem: ImageAttachment): Boolean =
        oldItem.image == newItem.image

    override fun areContentsTheSame(oldItem: ImageAttachment, newItem: ImageAttachment): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ImageAttachment, newItem: ImageAttachment): FeedbackAttachPayload =
        FeedbackAttachPayload.None
}
