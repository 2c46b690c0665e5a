/*
 * Converts a Firebase RemoteMessage into the domain FirebaseMessage, copying each header field and
 * the data map unchanged. The nested notification goes through the second map overload, so a
 * message without a notification yields a null notification rather than an empty one.
 */
package ru.bravania.firebase.data.mapper

import com.google.firebase.messaging.RemoteMessage
import ru.bravania.firebase.domain.model.FirebaseMessage
import ru.bravania.firebase.domain.model.FirebaseNotification

/**
 * Маппер для [RemoteMessage].
 */
class RemoteMessageMapper {

	/**
	 * Преобразовать [RemoteMessage] во
	 * внутреннюю сущность [FirebaseMessage].
	 */
	fun map(remoteMessage: RemoteMessage): FirebaseMessage = FirebaseMessage(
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

	/**
	 * Преобразовать [RemoteMessage.Notification] во
	 * внутреннюю сущность [FirebaseNotification].
	 */
	fun map(notification: RemoteMessage.Notification): FirebaseNotification = notification.run {
		// Localization argument arrays become lists with toList, and a null array stays null;
		// every other field is copied as is.
		FirebaseNotification(
			title = title,
			titleLoc = titleLocalizationKey,
			titleArgs = titleLocalizationArgs?.toList(),
			body = body,
			bodyLoc = bodyLocalizationKey,
			bodyArgs = bodyLocalizationArgs?.toList(),
			icon = icon,
			sound = sound,
			tag = tag,
			color = color,
			clickAction = clickAction,
			link = link
		)
	}

}
