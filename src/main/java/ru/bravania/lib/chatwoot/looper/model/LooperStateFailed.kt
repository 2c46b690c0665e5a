/*
 * Ongoing state that keeps the Throwable raised for this contact and conversation.
 */
package ru.bravania.lib.chatwoot.looper.model

data class LooperStateFailed(
    override val contactId: String,
    override val conversationId: Int,
    val error: Throwable
) : LooperStateOngoing()
