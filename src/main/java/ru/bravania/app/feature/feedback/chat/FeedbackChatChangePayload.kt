/*
 * Sealed payload type for chat row changes, with None as its only case.
 */
package ru.bravania.app.feature.feedback.chat

sealed class FeedbackChatChangePayload {
    object None: FeedbackChatChangePayload()
}
