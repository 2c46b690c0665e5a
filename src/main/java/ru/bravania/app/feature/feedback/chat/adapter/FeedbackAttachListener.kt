/*
 * Receives the attachment whose cancel control was tapped in the grid.
 */
package ru.bravania.app.feature.feedback.chat.adapter

import ru.bravania.app.feature.feedback.model.ImageAttachment

interface FeedbackAttachListener {

    fun onRemoveImage(image: ImageAttachment)
}
