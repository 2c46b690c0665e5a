/*
 * Callback through which the attachment grid asks for an image to be removed.
 */
package ru.bravania.app.feature.feedback.compose.adapter

import ru.bravania.app.feature.feedback.model.ImageAttachment

interface FeedbackComposeAdapterListener {

	fun onRemoveImage(image: ImageAttachment)

}
