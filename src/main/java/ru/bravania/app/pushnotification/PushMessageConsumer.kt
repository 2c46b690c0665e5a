/*
 * Turns data-only push messages into local notifications. accept drops messages that carry a
 * notification block or have empty data, then blocks to load app settings and passes the message
 * on. Parsing reads string fields from the data map and stores the newest message timestamp in the
 * push kit manager. It also collects up to three actions and picks an ad payload or an event
 * payload, whose sound, vibration and alarm-overlay flags come from the settings. If the settings
 * cannot be loaded, the message is logged and dropped.
 */
package ru.bravania.app.pushnotification

import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.bravania.app.pushnotification.model.Action
import ru.bravania.app.pushnotification.model.Notification
import ru.bravania.app.pushnotification.model.Payload
import ru.bravania.app.pushnotification.model.PayloadAd
import ru.bravania.app.pushnotification.model.PayloadEvent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.time.TimeProvider
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.model.PushMessage
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.AppSettings.NotificationType

interface PushMessageConsumer : Consumer<PushMessage>

private const val TAG = "PushMessageConsumer"

private const val TEXT = "push_message"
private const val TIME = "time"
private const val URI = "uri"
private const val SUPPORT_TEXT = "text"
private const val STATE = "state"
private const val POSTFIX_LINK = "link"
private const val POSTFIX_URL = "url"
private const val MAX_ACTIONS_COUNT = 3
private const val PREFIX_ACTION = "action"
private const val POSTFIX_TITLE = "title"
private const val EVENT_TYPE = "event_type"
private const val ONE_DAY_IN_MS = 24 * 60 * 60 * 1000 // 24 hours in ms.

private const val DEVICE_ID = "device_id"
private const val DEVICE_NAME = "device_name"

internal class PushMessageConsumerImpl
internal constructor(
    private val notificationManager: NotificationManager,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val pushKitManager: PushKitManager,
    private val uriManager: UriManager,
    private val timeProvider: TimeProvider,
) : PushMessageConsumer {
    // Time strings in the data are read with the pattern year-month-day hour:minute:second in GMT,
    // whatever the device time zone is.
    private val greenwichFormat: DateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT-0")
        }

    override fun accept(message: PushMessage) {
        SLog.v(TAG, "[accept] message: %s", message)
        // A message with a notification block is only logged and never shown, so only data
        // messages go further.
        message.notification?.let { notification ->
            SLog.d(TAG, "[accept] notification.body: '%s'", notification.body)
            return
        }
        if (message.data.isNullOrEmpty()) {
            SLog.w(TAG, "[accept] rejected (message.data is empty)")
            return
        }
        // Any exception from loading settings, including one thrown by the blocking call, is
        // caught here and logged, and the message is dropped.
        runCatching {
                getAppSettings()
            }
            .onFailure {
                SLog.e(TAG, "[getAppSettings] failed: %s", it)
            }
            .getOrNull()
            ?.let { appSettings ->
                showMessageIfNeeded(message, appSettings)
            }
    }

    private fun showMessageIfNeeded(message: PushMessage, settings: AppSettings) {
        // A missing or non-string state counts as empty. Any non-empty state stops the
        // notification, so only messages without a state are shown.
        val state = message.data?.get(STATE) as? String ?: ""
        val shouldShowNotification = state.isNotEmpty()
        if (shouldShowNotification) {
            return
        }
        notificationManager.showNotification(parseNotification(message, settings))
    }

    private fun parseNotification(message: PushMessage, settings: AppSettings): Notification {
        // The notification text comes from the text key and defaults to empty. The push_message
        // value goes into the payload instead.
        val text = message.data?.get(SUPPORT_TEXT) as? String ?: ""
        val time = message.data?.get(TIME) as? String
        val timestamp = parseDate(time)
        val uri = message.data?.get(URI) as? String
        val eventType = message.data?.get(EVENT_TYPE) as? String
        val deviceId = message.data?.get(DEVICE_ID) as? String
        val internalDeviceId =
            deviceId?.toLongOrNull()
        val deviceName = message.data?.get(DEVICE_NAME) as? String
        val pushMessage = message.data?.get(TEXT) as? String
        val lastPushTs = pushKitManager.getLastPushTs()
        val messageTs = timestamp.time
        // Keeps the stored timestamp at the newest value seen: with a stored 1000, a message at
        // 900 leaves 1000 and a message at 1200 replaces it. An unparseable time becomes the
        // current time, so it also moves the stored value forward.
        if (lastPushTs === null || messageTs > lastPushTs) {
            pushKitManager.setLastPushTs(messageTs)
        }
        val actions =
            (1..MAX_ACTIONS_COUNT).mapNotNull { i ->
                val title = message.data?.get("$PREFIX_ACTION${i}_$POSTFIX_TITLE") as? String
                val link =
                    message.data?.get("$PREFIX_ACTION${i}_$POSTFIX_URL") as? String
                        ?: message.data?.get("$PREFIX_ACTION${i}_$POSTFIX_LINK") as? String
                if (title != null && link != null) Action(title, link) else null
            }
        val payload: Payload =
            if (hasExternalUri(uri) || eventType.isNullOrBlank()) {
                PayloadAd(
                    uri = uri,
                    actions = actions,
                    text = pushMessage,
                    deviceId = internalDeviceId,
                    deviceName = deviceName,
                )
            } else {
                // An unknown event type maps to null, which gives no vibration and an empty sound
                // URI below.
                val notificationType = mapToNotificationType(eventType)
                val forceVibroNotification =
                    isVibroAllowed(
                        settings.notifications.vibro,
                        notificationType,
                    )
                val soundUri =
                    findSoundUri(
                        settings.notifications.ringtones,
                        notificationType,
                    )
                val inboxModeEnabled = settings.notifications.inboxMode
                val systemNotificationsEnabled = settings.alarmOverlay.enabled
                // The overlay is allowed only when it is enabled and more than one day has passed
                // since it was last shown. For example, a gap of 90,000,000 passes because it
                // exceeds 86,400,000.
                val needShowAlarmOverlay =
                    systemNotificationsEnabled &&
                        (timeProvider.now - settings.alarmOverlay.lastShownTs) >
                        ONE_DAY_IN_MS.toLong()
                PayloadEvent(
                    actions = actions,
                    text = pushMessage,
                    deviceId = internalDeviceId,
                    deviceName = deviceName,
                    eventType = eventType,
                    uri = uri,
                    soundUri = soundUri,
                    vibroAllowed = forceVibroNotification,
                    inboxMode = inboxModeEnabled,
                    alarmOverlayAllowed = needShowAlarmOverlay,
                )
            }
        return Notification(settings.soundsAllowed, text, timestamp, payload)
    }

    // A null URI is never external. Any non-null URI that the URI manager does not accept as a
    // deep link is external.
    private fun hasExternalUri(uri: String?): Boolean =
        uri != null && !uriManager.isDeepLink(uri)

    // Blocks the calling thread until the settings source emits a value or an error. An error is
    // thrown here and handled in accept.
    private fun getAppSettings(): AppSettings =
        appSettingsInteractor
            .getSettings()
            .blockingGet()

    private fun findSoundUri(
        map: Map<NotificationType, AppSettings.Ringtone>,
        notificationType: NotificationType?,
    ): String =
        if (notificationType != null) {
            // Only a Defined ringtone gives its URI. A null type, a missing entry or any other
            // ringtone kind gives an empty string.
            map[notificationType]?.let { ringtone ->
                when (ringtone) {
                    is AppSettings.Ringtone.Defined -> ringtone.uri
                    else -> ""
                }
            } ?: ""
        } else {
            ""
        }

    private fun isVibroAllowed(
        map: Map<NotificationType, Boolean>,
        notificationType: NotificationType?,
    ): Boolean =
        if (notificationType != null) {
            // A missing entry or a null type counts as not allowed.
            map[notificationType] == true
        } else {
            false
        }

    // Matches event type keys exactly and case-sensitively. Any other string gives null.
    private fun mapToNotificationType(ringtoneKey: String): NotificationType? =
        when (ringtoneKey) {
            "common" -> NotificationType.COMMON
            "smart_push" -> NotificationType.SMART_PUSH
            "alarm" -> NotificationType.ALARM
            "control_channel" -> NotificationType.CONTROL_CHANNEL
            "reminders" -> NotificationType.REMINDERS
            "geofences" -> NotificationType.GEOFENCES
            "out_on" -> NotificationType.OUT_ON
            "out_off" -> NotificationType.OUT_OFF
            "reed" -> NotificationType.REED
            "ign_on" -> NotificationType.IGN_ON
            "ign_off" -> NotificationType.IGN_OFF
            "arm_on" -> NotificationType.ARM_ON
            "arm_off" -> NotificationType.ARM_OFF
            "arb_on" -> NotificationType.ARB_ON
            "arb_off" -> NotificationType.ARB_OFF
            "balance" -> NotificationType.BALANCE
            "parking_pay" -> NotificationType.PARKING_PAY
            else -> null
        }

    private fun parseDate(time: String?): Date {
        return try {
            // A null time, a string that does not match the pattern, or any parse error falls back
            // to the current time, so a notification always gets a date.
            time?.let { greenwichFormat.parse(it) } ?: Date()
        } catch (e: Throwable) {
            Date()
        }
    }
}
