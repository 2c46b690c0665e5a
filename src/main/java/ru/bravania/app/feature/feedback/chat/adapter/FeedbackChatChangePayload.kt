/*
 * Sealed payload type whose single case, None, holds no data.
 */
package ru.bravania.app.feature.feedback.chat.adapter

sealed class FeedbackChatChangePayload {
    object None : FeedbackChatChangePayload()
}
