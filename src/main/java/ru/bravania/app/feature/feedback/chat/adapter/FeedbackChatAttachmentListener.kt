/*
 * Receives the attachment whose image was tapped in a chat bubble.
 */
package ru.bravania.app.feature.feedback.chat.adapter

import ru.bravania.app.feature.feedback.model.ItemAttachment

interface FeedbackChatAttachmentListener {

    fun onAttachmentClick(attachment: ItemAttachment)
}
