/*
 * Converts a Firebase RemoteMessage into this module's FirebasePushMessage and
 * FirebasePushNotification data classes, field by field. The message-level map hands the nested
 * notification to the second overload only when one is present. Without one, the result's
 * notification stays null.
 */
package ru.bravania.pushkit.firebase.data.mapper

import com.google.firebase.messaging.RemoteMessage
import ru.bravania.pushkit.firebase.data.model.FirebasePushMessage
import ru.bravania.pushkit.firebase.data.model.FirebasePushNotification

internal class FirebaseRemoteMessageMapper {
    /**
     * The data map is passed on as RemoteMessage returns it. A push with no payload therefore
     * gives an empty map, not null, which matches the non-null data property.
     */
    fun map(remoteMessage: RemoteMessage): FirebasePushMessage {
        return FirebasePushMessage(
            from = remoteMessage.from,
            to = remoteMessage.to,
            collapseKey = remoteMessage.collapseKey,
            messageId = remoteMessage.messageId,
            messageType = remoteMessage.messageType,
            sentTime = remoteMessage.sentTime,
            ttl = remoteMessage.ttl,
            originalPriority = remoteMessage.originalPriority,
            priority = remoteMessage.priority,
            notification = remoteMessage.notification?.let { map(it) },
            data = remoteMessage.data
        )
    }

    /**
     * Each localization argument array becomes a List through toList, and the link is kept as its
     * string form. A null array or link stays null and is never turned into an empty value.
     */
    fun map(notification: RemoteMessage.Notification): FirebasePushNotification {
        return FirebasePushNotification(
            title = notification.title,
            titleLocalizationKey = notification.titleLocalizationKey,
            titleLocalizationArgs = notification.titleLocalizationArgs?.toList(),
            body = notification.body,
            bodyLocalizationKey = notification.bodyLocalizationKey,
            bodyLocalizationArgs = notification.bodyLocalizationArgs?.toList(),
            icon = notification.icon,
            sound = notification.sound,
            tag = notification.tag,
            color = notification.color,
            clickAction = notification.clickAction,
            link = notification.link?.toString()
        )
    }
}
