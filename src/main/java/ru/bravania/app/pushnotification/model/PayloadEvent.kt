/*
 * Event payload that adds an event type, a non-null sound URI and three behaviour flags.
 */
package ru.bravania.app.pushnotification.model

data class PayloadEvent(
    override val actions: List<Action> = emptyList(),
    override val text: String?,
    override val deviceId: Long?,
    override val deviceName: String?,
    val eventType: String,
    override val uri: String?,
    val soundUri: String,
    val vibroAllowed: Boolean,
    val inboxMode: Boolean,
    val alarmOverlayAllowed: Boolean
): Payload()
