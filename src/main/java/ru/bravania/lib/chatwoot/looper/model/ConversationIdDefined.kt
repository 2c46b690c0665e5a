/*
 * Holds a known Int conversation id, with data-class value equality.
 */
package ru.bravania.lib.chatwoot.looper.model

data class ConversationIdDefined(val conversationId: Int) : ConversationId()
