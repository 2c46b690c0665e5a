/*
 * Sealed payload type whose only case, None, carries no data.
 */
package ru.bravania.app.feature.feedback.chat.adapter

sealed class FeedbackAttachPayload {

    object None : FeedbackAttachPayload()
}
