/*
 * Wraps a list of Chatwoot conversation responses in one value.
 */
package ru.bravania.sdk.chatwoot.data

import ru.bravania.lib.chatwoot.model.conversation.ConversationResponse

data class Conversations(
    val conversations: List<ConversationResponse>
)
