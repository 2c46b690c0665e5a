/*
 * Sealed root type for a conversation id, subclassed by a defined Int id and an undefined
 * singleton.
 */
package ru.bravania.lib.chatwoot.looper.model

sealed class ConversationId
