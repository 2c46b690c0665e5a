/*
 * Ongoing state that holds a ConversationResponse alongside the contact and conversation ids,
 * unlike the failed variant.
 */
package ru.bravania.lib.chatwoot.looper.model

import ru.bravania.lib.chatwoot.model.conversation.ConversationResponse

data class LooperStateSucceed(
    override val contactId: String,
    override val conversationId: Int,
    val conversation: ConversationResponse
) : LooperStateOngoing()
