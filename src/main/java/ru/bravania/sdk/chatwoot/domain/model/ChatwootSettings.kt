/*
 * Holds endpoint and inboxId as strings; two instances are equal only when both fields match.
 */
package ru.bravania.sdk.chatwoot.domain.model

data class ChatwootSettings(
    val endpoint: String,
    val inboxId: String
)
