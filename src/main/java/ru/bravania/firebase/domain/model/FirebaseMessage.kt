/*
 * Immutable holder for one push message: sender and target, ids, send time, time-to-live, two
 * priorities, an optional notification and a string key-value data map.
 */
package ru.bravania.firebase.domain.model

data class FirebaseMessage(
    val from: String?,
    val to: String?,
    val collapseKey: String?,
    val messageId: String?,
    val messageType: String?,
    val sentTime: Long,
    val ttl: Int,
    val originalPriority: Int,
    val priority: Int,
    val notification: FirebaseNotification?,
    val data: Map<String, String>
)
