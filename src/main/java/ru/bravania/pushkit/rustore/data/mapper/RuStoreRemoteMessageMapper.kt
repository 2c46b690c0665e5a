/*
 * Turns an incoming SDK RemoteMessage into the module's RuStorePushMessage, and the second
 * overload converts the nested Notification. Any field these mappers do not read from the SDK
 * objects is set to null.
 */
package ru.bravania.pushkit.rustore.data.mapper

import ru.rustore.sdk.pushclient.messaging.model.Notification
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.bravania.pushkit.rustore.data.model.RuStorePushMessage
import ru.bravania.pushkit.rustore.data.model.RuStorePushNotification

internal class RuStoreRemoteMessageMapper {

    /**
     * Copies from, collapseKey, messageId, ttl, priority and data straight across. The
     * notification goes through map(Notification) only when present, so a message without one
     * keeps a null notification.
     */
    fun map(remoteMessage: RemoteMessage): RuStorePushMessage {
        return RuStorePushMessage(
            from = remoteMessage.from,
            to = null,
            collapseKey = remoteMessage.collapseKey,
            messageId = remoteMessage.messageId,
            messageType = null,
            sentTime = null,
            ttl = remoteMessage.ttl,
            originalPriority = null,
            priority = remoteMessage.priority,
            notification = remoteMessage.notification?.let { map(it) },
            data = remoteMessage.data,
        )
    }

    /**
     * Carries over title, body, icon, color and clickAction. Localization keys and args, sound,
     * tag and link are always null.
     */
    fun map(notification: Notification): RuStorePushNotification {
        return RuStorePushNotification(
            title = notification.title,
            titleLocalizationKey = null,
            titleLocalizationArgs = null,
            body = notification.body,
            bodyLocalizationKey = null,
            bodyLocalizationArgs = null,
            icon = notification.icon,
            sound = null,
            tag = null,
            color = notification.color,
            clickAction = notification.clickAction,
            link = null,
        )
    }

}
