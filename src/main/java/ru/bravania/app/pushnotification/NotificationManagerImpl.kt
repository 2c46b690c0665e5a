/*
 * Posts the app's push notifications through Android's notification service. showNotification
 * skips everything while the app's process is in the foreground, then routes ad payloads to
 * sendAdvertise and event payloads to sendNotification. On Android 8 and later each send first
 * builds a channel whose id is derived from type, sound and vibration, and stores that id in
 * SharedPreferences so the next notification of that type can find and delete the previous
 * channel. Event notifications are either posted one by one with rising ids or merged into a
 * single inbox summary whose lines live in the instance's list. The companion's cancelNotification
 * later clears posted event notifications on a background scheduler.
 */
package ru.bravania.app.pushnotification

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import ru.bravania.app.R
import ru.bravania.app.alarm.AlarmActivity
import ru.bravania.app.feature.appComponentIntent
import ru.bravania.app.pushnotification.model.Notification
import ru.bravania.app.pushnotification.model.Payload
import ru.bravania.app.pushnotification.model.PayloadAd
import ru.bravania.app.pushnotification.model.PayloadEvent
import ru.bravania.app.pushnotification.model.SystemChannel
import ru.bravania.app.util.defaultPendingIntentFlag
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.reactive.execute
import ru.bravania.lib.std.strings.md5
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.provider.Settings
import androidx.core.net.toUri
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import ru.bravania.app.android.authority
import ru.bravania.app.android.getUriForFile
import ru.bravania.lib.stdlibpermissionsandroid.PermissionUtils
import ru.bravania.lib.stdlibpermissionsandroid.getReadAudioPermissions

private const val TAG = "NotificationManager"

/**
 * What getChannelSoundInfo reports when there is no channel to read: every setting absent.
 */
private val NO_CHANNEL_SETTINGS = SystemChannel(name = null, uri = null, vibro = null)

private const val PREFS = "notification_channel_pref"

private const val SILENT_MODE = "silent"

private const val SOURCE_NOTIFICATION = "notification"

private const val KEY_SOURCE = "source"
private const val KEY_NID = "nid"
private const val KEY_ID_EVENTS = "id_events"
private const val KEY_ID_ADS = "id_ads"

private const val KEY_CLICK_TYPE = "click_type"
private const val CLICK_TYPE_BODY = "body"

private const val SCHEME_FILE = "file"
private const val SCHEME_CONTENT = "content"

private const val SYSTEM_UI_PACKAGE = "com.android.systemui"

private const val NID_LOCAL = "-1"

private const val EMPTY = ""

private const val MAX_AD_TEXT_LEN = 90

private const val GROUP_KEY_NOTIFICATIONS = "group_key_notifications"

private const val ACTION_REQUEST_CODE = 2000

private const val SUMMARY_NOTIFICATION_ID = 0
private const val START_NOTIFICATION_ID = 1000

/**
 * Both counters are process-wide and shared by every instance, and getAndIncrement gives
 * concurrent sends distinct ids. Ad ids start at 1 and are never reset; event ids start at 1000
 * and are reset by cancelNotification.
 */
private val ADVERTISE_NOTIFICATION_ID = AtomicInteger(1)
private val NOTIFICATION_ID = AtomicInteger(START_NOTIFICATION_ID)

private const val NOTIFICATION_ICON_ACTION_EMPTY = 0

/**
 * Picks the notification sound: ads get the system default, events get their parsed URI, and
 * disallowed sounds get the URI made from the silent marker. On Android 7 and later, a file URI is
 * converted to a content URI. A content URI under the app's own authority is then granted to
 * System UI, or replaced by the system default when read-audio permission is missing.
 */
private fun Context.prepareSoundUri(notification: Notification): Uri {
    var soundUri: Uri = if (notification.soundsAllowed) {
        when (val payload = notification.payload) {
            is PayloadAd -> Settings.System.DEFAULT_NOTIFICATION_URI
            is PayloadEvent -> parseSoundUri(payload)
        }
    } else {
        // Parsing the bare marker string gives a URI with no scheme, so it passes the file and
        // content checks below unchanged.
        SILENT_MODE.toUri()
    }
    SLog.v(TAG, "[getSoundUri] soundUri: %s", soundUri)
    // Android 7 and later forbid handing file URIs to other apps, which is why conversion happens
    // only from N on; below N the URI is returned as chosen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (SCHEME_FILE == soundUri.scheme) {
            // The converted URI is what the content check below sees; if conversion fails, the
            // default sound URI takes its place.
            soundUri = fileToContent(soundUri)
        }
        if (SCHEME_CONTENT == soundUri.scheme) {
            // Only URIs served by the app's own authority need a grant; content URIs from other
            // providers are passed on unchanged.
            if (hasSelfAuthority(soundUri)) {
                if (
                    PermissionUtils.hasSelfPermissions(
                        this,
                        *getReadAudioPermissions(),
                    )
                ) {
                    grantUriPermission(SYSTEM_UI_PACKAGE, soundUri, FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    SLog.e(TAG, "[getSoundUri] permission is not granted")
                    soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
                }
            }
        }
    }
    SLog.v(TAG, "[getSoundUri] final: %s", soundUri)
    return soundUri
}

/**
 * Converts a file URI by passing its path to getUriForFile; a URI with any other scheme is
 * returned as is. Any throw, including the assertion on a null path, is logged and replaced by the
 * default notification sound.
 */
private fun Context.fileToContent(uri: Uri): Uri =
    try {
        if (SCHEME_FILE == uri.scheme) {
            getUriForFile(File(uri.path!!))
        } else {
            uri
        }
    } catch (e: Throwable) {
        SLog.e(TAG, "[getSoundUri] failed: %s", e)
        Settings.System.DEFAULT_NOTIFICATION_URI
    }

/**
 * A null or blank soundUri gives the default sound; for example both null and "  " fall back to
 * it. Otherwise the string is parsed as it stands, and a parse failure also falls back.
 */
private fun parseSoundUri(event: PayloadEvent): Uri =
    try {
        SLog.i(TAG, "[parseSoundUri] soundUri: %s", event.soundUri)
        val parsedUri = event.soundUri.takeIf { !it.isNullOrBlank() }?.toUri()
        SLog.i(TAG, "[parseSoundUri] parsedUri: %s", parsedUri)
        parsedUri ?: Settings.System.DEFAULT_NOTIFICATION_URI
    } catch (e: Throwable) {
        SLog.e(TAG, "[parseSoundUri] failed: %s", e)
        Settings.System.DEFAULT_NOTIFICATION_URI
    }

/**
 * True when the URI's authority equals the value authority() returns for this context.
 */
private fun Context.hasSelfAuthority(uri: Uri): Boolean = uri.authority == authority()

/**
 * Ads always allow vibration; events follow their payload flag. newChannel applies the same rule,
 * so the channel and the builder agree.
 */
private fun vibroAllowed(payload: Payload) =
    when (payload) {
        is PayloadAd -> true
        is PayloadEvent -> payload.vibroAllowed
    }

/**
 * Only an event whose raw soundUri equals the silent marker counts as silent, and ads never do.
 * This check ignores soundsAllowed, which only prepareSoundUri reads.
 */
private fun silentMode(payload: Payload): Boolean =
    when (payload) {
        is PayloadAd -> false
        is PayloadEvent -> SILENT_MODE == payload.soundUri
    }

/**
 * Отображает уведомления приложения
 */
class NotificationManagerImpl(private val context: Context) : NotificationManager {

    // Список сообщений событий. Кол-во элементов используется как номер уведомления,
    // новые добавляем в начало и показываем в Inbox Notifications
    private val MSG_ARRAY = LinkedList<String>()

    /**
     * Deletes the channel stored for this event type on Android 8 and later. The stored id stays
     * in preferences, so the next event of this type creates a channel under whatever id
     * newChannel derives.
     */
    override fun removeChannelByEventType(eventType: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getEventsChannelId(eventType)
            notificationManager.deleteNotificationChannel(channelId)
        }
    }

    /**
     * Notifications are dropped entirely while the app is in the foreground. On Android 8 and
     * later, every call also deletes the channel under the legacy single events id before
     * dispatching.
     */
    override fun showNotification(notification: Notification) {
        if (appInForeground()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Удаляем старый общий канал событий, теперь каналы создаются на каждый eventType
            val channelId = getEventsChannelId()
            notificationManager.deleteNotificationChannel(channelId)
        }

        // The when covers both Payload subtypes. The trailing let makes it an expression, so the
        // compiler requires every subtype to be handled.
        when (notification.payload) {
            is PayloadAd -> {
                sendAdvertise(notification)
            }
            is PayloadEvent -> {
                sendNotification(notification)
            }
        }.let { }
    }

    /**
     * True only when some running process has the app's package name and foreground importance. A
     * missing service or a null process list gives false, so notifications are then shown.
     */
    private fun appInForeground(): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return false
        return activityManager
            .runningAppProcesses
            ?.any {
                it.processName == context.packageName &&
                        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
            ?: false
    }

    /**
     * The ads channel is created and its id stored before posting, because showNotification reads
     * the stored ads channel id. Reversing that order would post on the previous channel.
     */
    private fun sendAdvertise(notification: Notification) {
        val payload = notification.payload as PayloadAd
        val uri = payload.uri

        // An ad with a URI opens it with ACTION_VIEW; without one it opens the app component.
        // Ad content intents use request code 0.
        val notificationIntent =
            (uri?.let { actionViewIntent(it, payload.deviceId) } ?: appComponentIntent(context))
                .let { PendingIntent.getActivity(context, 0, it, defaultPendingIntentFlag()) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createAdsChannel(notification)
        }

        // getAndIncrement returns the value before incrementing, so the first ad gets id 1 and the
        // next gets 2.
        val notificationId = ADVERTISE_NOTIFICATION_ID.getAndIncrement()
        showNotification(notification, notificationIntent, notificationId)
    }

    private fun sendNotification(notification: Notification) {
        val payload = notification.payload as PayloadEvent
        val contentIntent = getContentIntent(payload)

        SLog.d(
            "NotificationManager",
            "[sendNotification] payloadEvent eventType=%s, inboxMode=%s, soundUri=%s, vibroAllowed=%s, alarmOverlayAllowed: %s",
            payload.eventType, payload.inboxMode, payload.soundUri, payload.vibroAllowed,
            payload.alarmOverlayAllowed
        )

        // The request code is the hash of the device id, or of 0 when it is absent. For example,
        // deviceId 5 gives 5, so events for the same device share one request code.
        val notificationIntent =
            PendingIntent.getActivity(
                context,
                (payload.deviceId ?: 0L).hashCode(),
                contentIntent,
                defaultPendingIntentFlag()
            )
        // The channel is created first so that channelId, read during posting, sees the freshly
        // stored id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createEventsChannel(notification)
        }

        // Parking-pay events are never merged into the inbox summary, even in inbox mode; they
        // always get their own id.
        if (payload.inboxMode && payload.eventType != "parking_pay") {
            showInboxNotifications(notification, notificationIntent)
        } else {
            // The first event gets 1000 and the next 1001, until cancelNotification resets the
            // counter.
            val notificationId = NOTIFICATION_ID.getAndIncrement()
            showNotification(notification, notificationIntent, notificationId)
        }

        // After posting, an alarm event with the overlay allowed and an unlocked screen also
        // starts AlarmActivity. On the lock screen only the notification remains, and other event
        // types do nothing here.
        if (payload.alarmOverlayAllowed) {
            val keyguardManager =
                context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            if (keyguardManager != null) {
                val onLockScreen = keyguardManager.isKeyguardLocked
                SLog.v("NotificationManager", "[sendNotification] onLockScreen: %s", onLockScreen)
                if (!onLockScreen) {
                    if (payload.eventType == "alarm") {
                        AlarmActivity.start(context, payload.deviceName ?: "")
                        return
                    }
                }
            } else {
                // A missing keyguard service is reported rather than thrown, and no activity is
                // started.
                SLog.report(NoKeyguardManagerException())
            }
        }
    }

    /**
     * Priority order: a payload URI wins and opens with ACTION_VIEW. Parking-pay events open an
     * https link built from string resources. All other events open the app component. Every
     * branch carries the device id extra.
     */
    private fun getContentIntent(payload: PayloadEvent): Intent {
        payload.uri?.let { uri -> return actionViewIntent(uri, payload.deviceId) }

        if (payload.eventType == "parking_pay") {
            // The query parameters are fixed and match the SOURCE_NOTIFICATION, NID_LOCAL and
            // CLICK_TYPE_BODY constants, though the literals are written out here.
            val url =
                Uri.Builder()
                    .scheme(context.getString(R.string.feature_scheme_https))
                    .authority(context.getString(R.string.feature_host_mbi_starline))
                    .path(context.getString(R.string.feature_path_parkingpay))
                    .appendQueryParameter("source", "notification")
                    .appendQueryParameter("nid", "-1")
                    .appendQueryParameter("click_type", "body")
                    .build()

            return BaseIntent(Intent.ACTION_VIEW).apply {
                putExtra("ru.bravania.app.extra.DEVICE_ID", payload.deviceId)
                data = url
            }
        }

        return appComponentIntent(context).apply {
            putExtra("ru.bravania.app.extra.DEVICE_ID", payload.deviceId)
        }
    }

    /**
     * Показывает обычное (не Inbox) уведомление.
     */
    private fun showNotification(
        notification: Notification,
        contentIntent: PendingIntent,
        notificationID: Int
    ) {
        // The title falls back to the app name when there is no device name, and the text falls
        // back to the notification's support text.
        val payload = notification.payload
        val title: String = payload.deviceName ?: context.getString(R.string.app_name)
        val text: String = payload.text ?: notification.supportText

        // The id is read from preferences after the caller created the channel, so on Android 8
        // and later it names the current channel.
        val channelId = channelId(payload)

        val managerCompat = NotificationManagerCompat.from(context)
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId).apply {
                setAutoCancel(true)

                setSmallIcon(R.mipmap.ic_notification)

                // The shown time comes from the notification's date, not from the moment of
                // posting.
                setWhen(notification.date.time)

                setContentIntent(contentIntent)
                setContentTitle(title)
                setContentText(text)

                // Big text is used for any event, for any payload with a device name, or for ad
                // text of 90 characters or more. For example, an ad with no device name and 40
                // characters gets the custom layout, while the same ad with 95 characters gets big
                // text.
                if (payload.deviceName != null || payload !is PayloadAd || text.length >= MAX_AD_TEXT_LEN)
                    setStyle(NotificationCompat.BigTextStyle().bigText(text))
                // короткую рекламу без заголовка показываем в одну строку через свой layout
                else {
                    val view =
                        RemoteViews(context.packageName, R.layout.advertise_notification).apply {
                            setTextViewText(R.id.mainTextView, text)
                        }
                    setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    setCustomContentView(view)
                }

                // Actions are added after the style, using request codes that do not collide with
                // the 0 or device-hash codes used for content intents.
                addActions(this, payload)
            }

        // Builder vibration and sound matter only before Android 8. From Android 8 on, the channel
        // settings made in createChannel govern.
        val vibroAllowed = vibroAllowed(payload)
        val silentMode = silentMode(payload)
        if (vibroAllowed) {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }
        if (!silentMode) {
            // Resolving the sound again here may repeat the URI grant already made while building
            // the channel.
            notificationBuilder.setSound(context.prepareSoundUri(notification))
        }

        val notify = notificationBuilder.build()

        managerCompat.notify(notificationID, notify)
    }

    /**
     * Returns whatever id the last create call stored for the ads or for this event type.
     */
    private fun channelId(payload: Payload): String =
        when (payload) {
            is PayloadAd -> adsChannelId
            is PayloadEvent -> getEventsChannelId(payload.eventType)
        }

    /**
     * Each action's request code is 2000 plus its index; for example, the third action gets 2002,
     * so actions of one notification get distinct PendingIntents. The icon is 0, meaning no icon
     * resource.
     */
    private fun addActions(builder: NotificationCompat.Builder, payload: Payload) {
        payload.actions.forEachIndexed { i, actionData ->
            // requestCode действий начинаются с 2000
            val requestCode = ACTION_REQUEST_CODE + i

            val actionIntent =
                getNotificationActionPendingIntent(actionData.url, payload, requestCode)

            builder.addAction(NOTIFICATION_ICON_ACTION_EMPTY, actionData.title, actionIntent)
        }
    }

    /**
     * Actions of balance events go through NotificationActionInterceptorActivity, which receives
     * the url and event type as extras and starts with a fresh task. All other actions open the
     * URL directly with ACTION_VIEW.
     */
    private fun getNotificationActionPendingIntent(
        url: String,
        payload: Payload,
        requestCode: Int
    ): PendingIntent {
        val intent =
            if ((payload as? PayloadEvent)?.eventType == "balance") {
                BaseIntent(context, NotificationActionInterceptorActivity::class.java)
                    .apply {
                        putExtra("url", url)
                        putExtra("eventType", (payload as PayloadEvent).eventType)
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
            } else {
                actionViewIntent(url, payload.deviceId)
            }

        return PendingIntent.getActivity(context, requestCode, intent, defaultPendingIntentFlag())
    }

    /**
     * The URL is parsed with Uri.parse and the device id is added as an extra. NEW_TASK with
     * CLEAR_TOP brings an existing instance of the target activity forward and finishes the
     * activities above it.
     */
    private fun actionViewIntent(url: String, deviceId: Long?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            putExtra("ru.bravania.app.extra.DEVICE_ID", deviceId)
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

    //region Multiple Inbox Notifications
    private fun showInboxNotifications(notification: Notification, contentIntent: PendingIntent) {
        // Every inbox event is posted under summary id 0, so each new one replaces the previous
        // summary instead of adding another notification.
        val payload = notification.payload as PayloadEvent
        val managerCompat = NotificationManagerCompat.from(context)
        val messageText = payload.text ?: notification.supportText
        // Messages live only in this instance's list; it starts afresh once the summary is no
        // longer shown.
        if (notificationManager.activeNotifications.none { it.id == SUMMARY_NOTIFICATION_ID }) {
            MSG_ARRAY.clear()
        }
        // Newest lines come first: after messages A then B, the lines read B, A and the number
        // shown is 2.
        MSG_ARRAY.addFirst(messageText)
        val inboxStyle = NotificationCompat.InboxStyle()
        val title: String = payload.deviceName ?: context.getString(R.string.app_name)
        inboxStyle.setBigContentTitle(title)
        inboxStyle.setSummaryText("")
        MSG_ARRAY.forEach { inboxStyle.addLine(it) }

        val channelId = getEventsChannelId(payload.eventType)
        @Suppress("DEPRECATION")
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .apply {
                    setContentTitle(title)
                    setSmallIcon(R.mipmap.ic_notification)

                    setContentText(payload.text ?: notification.supportText)
                    setWhen(notification.date.time)
                    // The count shown equals the number of stored lines, including the current
                    // message.
                    setNumber(MSG_ARRAY.size)
                    setContentIntent(contentIntent)
                    setStyle(inboxStyle)
                    setGroup("group_key_notifications")
                    setGroupSummary(true)

                    addActions(this, payload)
                }
        // Same rules as vibroAllowed and silentMode, written out inline for event payloads.
        val vibroAllowed = payload.vibroAllowed
        val silentMode = payload.soundUri == "silent"
        if (vibroAllowed) {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }
        if (!silentMode) {
            val uri = context.prepareSoundUri(notification)
            SLog.d("NotificationManager", "[showInboxNotifications] soundUri: %s", uri)
            notificationBuilder.setSound(uri)
        }
        val summaryNotification = notificationBuilder.build()
        // Posting under id 0 replaces any earlier summary; cancelNotification cancels id 0 as
        // well.
        managerCompat.notify(SUMMARY_NOTIFICATION_ID, summaryNotification)
    }
    //endregion

    override fun getChannelSoundInfo(eventType: String): SystemChannel {
        // Channels exist only from API 26, so older systems report every setting absent.
        if (Build.VERSION.SDK_INT < 26) return NO_CHANNEL_SETTINGS

        val channelId = getEventsChannelId(eventType)
        // With no channel of the stored id, for example before the first notification of this
        // type, every setting is reported absent.
        return notificationManager.getNotificationChannel(channelId)?.let { channel ->
            val soundName =
                channel.sound
                    ?.let { RingtoneManager.getRingtone(context, it) }
                    ?.getTitle(context)
                    ?.takeIf { it.isNotEmpty() }

            val soundUri = channel.sound?.toString()?.takeIf { it.isNotEmpty() }

            // The values come from the live channel, so they reflect any changes the user made in
            // system settings. An empty sound title or URI is reported as null.
            SystemChannel(
                name = soundName,
                uri = soundUri,
                vibro = channel.shouldVibrate()
            )
        } ?: NO_CHANNEL_SETTINGS
    }

    /**
     * The service is fetched from the context on every access rather than cached.
     */
    private val notificationManager: android.app.NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

    //region Обертка над каналами оповещений
    @Deprecated("use getEventsChannelId with eventType")
    private fun getEventsChannelId(): String {
        // Reads the legacy single events channel id that showNotification deletes.
        val pref = context.getSharedPreferences("notification_channel_pref", Context.MODE_PRIVATE)
        return pref.getString("id_events", "") ?: ""
    }

    /**
     * Получаем id канала по типу события
     * @param eventType тип события
     * @return id канала события
     */
    private fun getEventsChannelId(eventType: String): String {
        val pref = context.getSharedPreferences("notification_channel_pref", Context.MODE_PRIVATE)
        // Each event type has its own key; for example, eventType "alarm" is stored under
        // "id_events_alarm".
        val prefName: String = "id_events_" + eventType
        return pref.getString(prefName, "") ?: ""
    }

    @Deprecated("use setEventsChannelId with eventType")
    private fun setEventsChannelId(channelId: String) =
        context.getSharedPreferences("notification_channel_pref", Context.MODE_PRIVATE)
            .edit()
            .putString("id_events", channelId)
            .commit()

    /**
     * Записываем приходящий канал events в SharedPreferences
     * @param eventType события
     * @param channelId эвента
     */
    private fun setEventsChannelId(eventType: String, channelId: String): Boolean {
        val pref = context.getSharedPreferences("notification_channel_pref", Context.MODE_PRIVATE)
        val prefName = "id_events_" + eventType
        // commit writes synchronously and returns whether the write succeeded.
        return pref.edit().putString(prefName, channelId).commit()
    }

    /**
     * One stored id serves all ads, kept in the same preferences file as the event ids.
     */
    private val adsChannelId: String
        get() {
            val pref = context.getSharedPreferences("notification_channel_pref", Context.MODE_PRIVATE)
            return pref.getString("id_ads", "") ?: ""
        }

    private fun setAdsChannelId(channelId: String) =
        context.getSharedPreferences("notification_channel_pref", Context.MODE_PRIVATE)
            .edit()
            .putString("id_ads", channelId)
            .commit()
    //endregion

    @TargetApi(Build.VERSION_CODES.O)
    private fun createAdsChannel(notification: Notification): String {
        // The last stored ads id becomes oldId, and the returned id is stored. As a result, a
        // change in sound or vibration deletes the previous ads channel on the next ad.
        val currentChannelId = adsChannelId
        val name = context.getString(R.string.channel_adv_events)
        val newNotificationChannel = newChannel(currentChannelId, name, notification)
        return createChannel(newNotificationChannel)
            .also { channelId -> setAdsChannelId(channelId) }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createEventsChannel(notification: Notification): String {
        // This is the same cycle as for ads, but keyed per event type. The channel name comes from
        // getEventChannelName.
        val payload = notification.payload as PayloadEvent
        val newEventsChannel =
            newChannel(
                getEventsChannelId(payload.eventType),
                getEventChannelName(payload.eventType),
                notification
            )
        return createChannel(newEventsChannel)
            .also { setEventsChannelId(payload.eventType, it) }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun newChannel(
        channelId: String,
        channelName: String,
        notification: Notification
    ): Channel {
        // The sound URI is part of the channel id, so a different sound yields a different
        // channel. Calling prepareSoundUri here also performs its grant.
        val sound = context.prepareSoundUri(notification)
        val typeData =
            when (val payload = notification.payload) {
                is PayloadAd -> "ad"
                is PayloadEvent -> payload.eventType
            }
        val vibroAllowed =
            when (val payload = notification.payload) {
                is PayloadAd -> true
                is PayloadEvent -> payload.vibroAllowed
            }
        val silentMode =
            when (val payload = notification.payload) {
                is PayloadAd -> false
                is PayloadEvent -> payload.soundUri == "silent"
            }
        // The new id is the md5 of type, sound URI text and vibration flag joined together. For
        // example, an alarm with sound u and vibration on hashes "alarm" + u + ".true". Identical
        // inputs always give the same id, so unchanged settings reuse the channel.
        return Channel(
            oldId = channelId,
            newId = "${typeData}${sound}.${vibroAllowed}".md5,
            name = channelName,
            sound = sound,
            vibroAllowed = vibroAllowed,
            silentMode = silentMode,
            importance = android.app.NotificationManager.IMPORTANCE_HIGH
        )
    }

    /**
     * Создает канал на основе переданных
     * @param channel канал оповещения (получение старого и нового идентификатора канала)
     * @return идентификатор созданного канала
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(channel: Channel): String {
        SLog.v(
            "NotificationManager",
            "[createChannel] vibroAllowed: %s, sound: '%s'\n, cur: '%s'\n, new: '%s'",
            channel.vibroAllowed,
            channel.sound,
            channel.oldId,
            channel.newId
        )

        // Если id канала поменялся, то удаляем старый
        if (channel.newId != channel.oldId) {
            // An app cannot change a channel's sound or vibration after creation, which is why a
            // new id is derived. The old channel is deleted so that only one channel per type
            // remains.
            notificationManager.deleteNotificationChannel(channel.oldId)
        }

        // Создаем новый канал
        val notificationChannel =
            NotificationChannel(channel.newId, channel.name, channel.importance).apply {
                setShowBadge(false) // без бейджа на иконке приложения
                lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC

                if (channel.vibroAllowed) {
                    enableVibration(true)
                    // The pattern waits 0 ms, then vibrates for 100 ms.
                    vibrationPattern = longArrayOf(0, 100)
                } else {
                    enableVibration(false)
                }

                if (channel.silentMode) {
                    // A null sound creates a channel that plays no sound.
                    setSound(null, null)
                } else {
                    setSound(
                        channel.sound,
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                }
            }
        // Creating a channel whose id already exists leaves its sound and vibration as the system
        // holds them, so an unchanged id keeps any user edits.
        notificationManager.createNotificationChannel(notificationChannel)
        return channel.newId
    }

    /**
     * Получение названия канала для типа события
     * @param eventType тип события
     * @return название события
     */
    private fun getEventChannelName(eventType: String): String {
        // Unknown types fall back to the generic events channel name.
        return when (eventType) {
            "alarm" -> R.string.alarm
            "ign_on" -> R.string.ignOn
            "ign_off" -> R.string.ignOff
            "arm_on" -> R.string.armOn
            "arm_off" -> R.string.armOff
            "arb_on" -> R.string.arbOn
            "arb_off" -> R.string.arbOff
            "out_on" -> R.string.outOn
            "out_off" -> R.string.outOff
            "balance" -> R.string.balance
            "reed" -> R.string.reed
            "smart_push" -> R.string.smartPush
            "parking_pay" -> R.string.parkingPay
            "reminders" -> R.string.reminders
            "common" -> R.string.common
            "control_channel" -> R.string.controlChannel
            "geofences" -> R.string.geofences
            else -> R.string.channel_events
        }.let(context::getString)
    }

    companion object {
        /**
         * Удаление уведомлений о событиях в статус-баре
         */
        fun cancelNotification(context: Context) {
            // Runs on the computation scheduler. It cancels every id from 1000 up to the current
            // counter inclusive, then the inbox summary, then resets the counter. For example,
            // after three events the counter is 1003, so ids 1000 to 1003 are cancelled. Ad
            // notifications are untouched.
            execute(Schedulers.computation()) {
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                val length = NOTIFICATION_ID.get()
                if (length >= START_NOTIFICATION_ID) {
                    for (i in START_NOTIFICATION_ID..length) {
                        nm.cancel(i)
                    }
                    nm.cancel(SUMMARY_NOTIFICATION_ID)
                    // The reset lets the next event reuse id 1000.
                    NOTIFICATION_ID.set(START_NOTIFICATION_ID)
                }
            }
        }
    }
}
