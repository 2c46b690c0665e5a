/*
 * Sealed payload type for inbox row changes, with None as its only case.
 */
package ru.bravania.app.feature.feedback.inbox

sealed class FeedbackInboxChangePayload {
    object None: FeedbackInboxChangePayload()
}
