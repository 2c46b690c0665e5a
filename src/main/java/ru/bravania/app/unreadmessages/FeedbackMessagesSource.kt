package ru.bravania.app.unreadmessages

/**
 * Where the count of unread support replies comes from: LOCAL reads the tickets already stored
 * on the phone once; OBSERVE asks the server for the tickets and follows every change.
 */
enum class FeedbackMessagesSource {
    LOCAL,
    OBSERVE
}
