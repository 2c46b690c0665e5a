/*
 * Wraps the contact id string, with value-based equality and copy from the data class.
 */
package ru.bravania.sdk.chatwoot.domain.model

data class ChatwootContactId(
    val contactId: String
)
