// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only the members the app calls are here.
package ru.rustore.sdk.pushclient.messaging.model

/**
 * The visible part of a push.
 */
data class Notification(
    val title: String? = null,
    val body: String? = null,
    val icon: String? = null,
    val color: String? = null,
    val clickAction: String? = null,
)
