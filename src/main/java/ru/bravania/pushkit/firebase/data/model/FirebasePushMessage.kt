/*
 * Holds an immutable snapshot of a received Firebase push, built by FirebaseRemoteMessageMapper,
 * and fulfils the PushMessage contract.
 */
package ru.bravania.pushkit.firebase.data.model

import ru.bravania.pushkit.domain.model.PushMessage

/**
 * The notification type is narrowed to FirebasePushNotification. data is never null, while the
 * address and id fields may be.
 */
data class FirebasePushMessage(
    override val from: String?,
    override val to: String?,
    override val collapseKey: String?,
    override val messageId: String?,
    override val messageType: String?,
    override val sentTime: Long,
    override val ttl: Int,
    override val originalPriority: Int,
    override val priority: Int,
    override val notification: FirebasePushNotification?,
    override val data: Map<String, String>
) : PushMessage
