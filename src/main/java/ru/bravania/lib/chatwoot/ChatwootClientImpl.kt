/*
 * Holds the feedback service it is constructed with and returns that same instance whenever the
 * client's feedback is asked for.
 */
package ru.bravania.lib.chatwoot

import ru.bravania.lib.chatwoot.api.ChatwootFeedbackService

class ChatwootClientImpl(
    private val feedback: ChatwootFeedbackService
) : ChatwootClient {

    override fun getFeedback(): ChatwootFeedbackService = feedback
}
