/*
 * Exposes the feedback API service as the single entry point of the library's client.
 */
package ru.bravania.lib.chatwoot

import ru.bravania.lib.chatwoot.api.ChatwootFeedbackService

interface ChatwootClient {
    val feedback: ChatwootFeedbackService
}
