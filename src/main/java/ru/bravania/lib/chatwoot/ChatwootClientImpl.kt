package ru.bravania.lib.chatwoot

import ru.bravania.lib.chatwoot.api.ChatwootFeedbackService

/**
 * Holds the Retrofit-generated feedback service created in ChatwootModule.provideClient.
 */
class ChatwootClientImpl(
    override val feedback: ChatwootFeedbackService
) : ChatwootClient
