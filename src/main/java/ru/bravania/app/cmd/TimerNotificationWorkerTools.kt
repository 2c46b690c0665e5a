/*
 * Helpers for the ongoing timer notification. formatTimer turns a second count into localized
 * text. createNotificationChannel registers a silent, low-importance channel on API 26+.
 * buildProlongNotification creates a notification on that channel but does not show it. The
 * channel should be created before any built notification is posted, because the builder refers to
 * it only by TIMER_NOTIFICATION_CHANNEL_ID. The Timer extensions read seconds only from TimerImpl.
 */
package ru.bravania.app.cmd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import ru.bravania.app.R
import ru.bravania.app.feature.appComponentIntent
import ru.bravania.app.util.ElapsedTimeFormatter
import ru.bravania.app.util.ElapsedTimeFormatterImpl
import ru.bravania.app.util.defaultPendingIntentFlag
import ru.bravania.sdk.device.domain.model.Timer
import ru.bravania.sdk.device.domain.model.TimerImpl

internal const val TIMER_NOTIFICATION_CHANNEL_ID = "id_timer_notification"
internal const val NOTIFICATION_LED_COLOR = 0x73DAFA
internal const val NOTIFICATION_LED_COLOR_PERIOD_ON = 500
internal const val NOTIFICATION_LED_COLOR_PERIOD_OFF = 2500

private const val SECONDS_IN_MINUTE = 60
val elapsedTimeFormatter: ElapsedTimeFormatter = ElapsedTimeFormatterImpl()

/**
 * The hour branches are tested first, so the under-a-minute text appears only when hours is not
 * positive. When hours is positive and minutes is a multiple of SECONDS_IN_MINUTE (for example 0
 * or 120), only hours is passed to the format string.
 */
internal fun Context.formatTimer(seconds: Int): String {
    val minutes = elapsedTimeFormatter.formatElapsedTimeMinutes(seconds)
    val hours = elapsedTimeFormatter.formatElapsedTimeHours(seconds)
    return when {
        hours > 0 && minutes % SECONDS_IN_MINUTE == 0 -> {
            getString(R.string.notification_autostart_one_hour).format(hours)
        }
        hours > 0 -> {
            getString(R.string.notification_autostart_more_one_hour).format(hours, minutes)
        }
        seconds < SECONDS_IN_MINUTE -> {
            getString(R.string.notification_autostart_less_one_minute)
        }
        else -> {
            getString(R.string.notification_autostart_normal).format(minutes)
        }
    }
}

/**
 * Returns the receiver so channel creation can be chained before building a notification. Below
 * API 26 it does nothing, since channels do not exist there.
 */
internal fun Context.createNotificationChannel() : Context {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance: Int = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(
            TIMER_NOTIFICATION_CHANNEL_ID,
            this.getString(R.string.channel_timer),
            importance
        )
        mChannel.description = this.getString(R.string.channel_timer_description)
        mChannel.setShowBadge(false)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        // A null sound keeps the channel silent. Secret lock screen visibility hides these
        // notifications on a locked screen.
        mChannel.setSound(null, null)

        val notificationManager = getSystemService(NotificationManager::class.java)
        // The safe call skips registration if the NotificationManager service is unavailable.
        notificationManager?.createNotificationChannel(mChannel)
    }

    return this
}

/**
 * Ongoing, not auto-cancelled and alerting only once, so later rebuilds posted under the same id
 * stay quiet.
 */
internal fun Context.buildProlongNotification(
    title: String,
    content: String,
    icon: Int,
    actions: List<NotificationCompat.Action> = emptyList()
) : Notification {
    // Tapping the notification opens appComponentIntent through a PendingIntent with request code
    // 0.
    val appIntent = PendingIntent
        .getActivity(
            this,
            0,
            appComponentIntent(this),
            defaultPendingIntentFlag()
        )

    val style = NotificationCompat
        .InboxStyle()
        .setBigContentTitle(title)
    val builder = NotificationCompat
        .Builder(this, TIMER_NOTIFICATION_CHANNEL_ID)
        .setOngoing(true)
        .setAutoCancel(false)
        .setLights(
            NOTIFICATION_LED_COLOR,
            NOTIFICATION_LED_COLOR_PERIOD_ON,
            NOTIFICATION_LED_COLOR_PERIOD_OFF
        )
        .setOnlyAlertOnce(true)
        .setContentIntent(appIntent)
        .setContentTitle(title)
        .setContentText(content)
        .setSmallIcon(icon)

    // Actions are added in list order. The default empty list gives a notification without
    // buttons.
    actions.forEach { builder.addAction(it) }

    // The expanded InboxStyle view shows content as its only line under the big title.
    style.addLine(content)

    builder.setStyle(style)

    return builder.build()
}

/**
 * Only a TimerImpl with positive seconds counts as active. Zero, negative seconds or any other
 * Timer type are inactive.
 */
internal fun Timer.isActive() : Boolean = this is TimerImpl && seconds > 0

/**
 * Unlike isActive, this returns 0 or negative seconds as they are. It is null only for a
 * non-TimerImpl Timer.
 */
internal fun Timer.getTimeOrNull() : Int? {
    return (this as? TimerImpl)?.seconds
}
