package ru.bravania.app.feature.feedback.chat

/**
 * File-private; ids keep the two subscriptions apart.
 */
private const val TAG = "FeedbackChatViewModel"

private const val ID_LOAD_COMMENTS = 1
private const val ID_OBSERVE_TICKET = 2
