/*
 * Payload variant with an event type, sound URI, and vibroAllowed and inboxMode flags.
 */
package ru.bravania.app.pushnotification

data class PayloadEvent(
    val eventType: String,
    val soundUri: String,
    val vibroAllowed: Boolean,
    val inboxMode: Boolean
) : Payload()
