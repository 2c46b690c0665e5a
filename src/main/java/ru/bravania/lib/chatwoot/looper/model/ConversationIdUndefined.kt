/*
 * Singleton meaning no conversation id, with a fixed readable toString.
 */
package ru.bravania.lib.chatwoot.looper.model

object ConversationIdUndefined : ConversationId() {
    override fun toString(): String {
        return "ConversationIdUndefined"
    }
}
