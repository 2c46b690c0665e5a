/*
 * Sealed payload type for inbox row changes; None is the only case declared here.
 */
package ru.bravania.app.feature.feedback.inbox.adapter

sealed class FeedbackInboxChangePayload {

    object None :
        FeedbackInboxChangePayload()


}
