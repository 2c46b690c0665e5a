/*
 * Sealed middle layer whose subclasses must expose a contact id and conversation id.
 */
package ru.bravania.lib.chatwoot.looper.model

sealed class LooperStateOngoing : LooperState() {
    abstract val contactId: String
    abstract val conversationId: Int
}
