// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only the members the app calls are here.
package ru.rustore.sdk.pushclient.messaging.model

/**
 * One received push: its data map and, when the push shows something, its notification.
 */
data class RemoteMessage(
    val messageId: String? = null,
    val priority: Int = 0,
    val ttl: Int = 0,
    val from: String? = null,
    val collapseKey: String? = null,
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
)
