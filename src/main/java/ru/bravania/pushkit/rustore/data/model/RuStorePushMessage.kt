/*
 * Immutable value type that fills the PushMessage contract for messages mapped from the push SDK.
 * Data-class equality compares every field, including the nested notification.
 */
package ru.bravania.pushkit.rustore.data.model

import ru.bravania.pushkit.domain.model.PushMessage

data class RuStorePushMessage(
    override val from: String?,
    override val to: String?,
    override val collapseKey: String?,
    override val messageId: String?,
    override val messageType: String?,
    override val sentTime: Long?,
    override val ttl: Int,
    override val originalPriority: Int?,
    override val priority: Int,
    override val notification: RuStorePushNotification?,
    override val data: Map<String, String>,
) : PushMessage
