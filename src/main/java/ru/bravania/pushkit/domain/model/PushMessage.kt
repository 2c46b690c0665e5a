/*
 * Read-only view of a received push: routing fields, payload data, an optional notification and
 * delivery settings; priority and ttl are the only non-null members.
 */
package ru.bravania.pushkit.domain.model

/**
 * Представление пуш-сообщения всеокруг.
 */
interface PushMessage {
    val collapseKey: String?
    val data: Map<String, String>?
    val from: String?
    val messageId: String?
    val messageType: String?
    val notification: PushNotification?
    val originalPriority: Int?
    val priority: Int
    val sentTime: Long?
    val to: String?
    val ttl: Int
}
