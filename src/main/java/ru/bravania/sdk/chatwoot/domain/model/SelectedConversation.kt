/*
 * Holds a nullable conversation id, so every reader must handle the null case.
 */
package ru.bravania.sdk.chatwoot.domain.model

data class SelectedConversation(
    val conversationId: Int?
)
