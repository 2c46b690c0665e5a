/*
 * Helpers for WorkManager requests and for the foreground notification a worker shows while it
 * updates the widget. The two request builders give either an expedited request or one that sits
 * delayed for a hundred years, and the two enqueue helpers add them as unique work under a tag.
 * getForegroundInfo makes sure the silent, minimum-priority channel exists before it builds the
 * notification that opens the app. It then wraps the result in a ready Single.
 */
package ru.bravania.alarmwidget.main

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.bravania.alarmwidget.R
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent

/**
 * The same id is used in both ForegroundInfo branches, so the worker always shows or updates this
 * one notification.
 */
private const val UPDATE_NOTIFICATION_ID = 5673
@PublishedApi
internal const val HUNDRED_YEARS = 365L * 100L

private const val UPDATE_NOTIFICATION_CHANNEL_ID = "id_widget_update"

/**
 * If the app's expedited quota is used up, WorkManager runs the request as ordinary work instead
 * of failing it.
 */
inline fun <reified T : ListenableWorker> expeditedWorkRequest() =
    OneTimeWorkRequestBuilder<T>().setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

/**
 * The request waits 36500 days before it can run, so it stays enqueued and idle under its tag.
 */
inline fun <reified T : ListenableWorker> infinitePendingRequest() =
    OneTimeWorkRequestBuilder<T>().setInitialDelay(HUNDRED_YEARS, TimeUnit.DAYS)

/**
 * Under KEEP, if unfinished work already exists under this tag, the new request is dropped.
 */
fun OneTimeWorkRequest.enqueueUnique(context: Context, tag: String) =
    WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, this)

fun OneTimeWorkRequest.enqueueUniquePending(
    context: Context,
    tag: String,
) {
    val workManager = WorkManager.getInstance(context)
    // get() blocks the calling thread until WorkManager answers the query.
    val workInfoList = workManager.getWorkInfosForUniqueWork(tag).get()
    // Enqueue only when nothing is stored under the tag or an entry has finished. For example, a
    // single ENQUEUED entry gives false, and nothing is added.
    val pending = workInfoList.any { it.state.isFinished } || workInfoList.isEmpty()
    SLog.v(
        this::class.java.simpleName,
        "[enqueueUniquePending] work: %s, cancelled: %s",
        workManager.getWorkInfosForUniqueWork(tag).get(),
        pending
    )
    if (pending) {
        WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, this)
    }
}

/**
 * The channel is created first because on API 26+ a notification must name an existing channel.
 * The Single is already complete when it is returned.
 */
fun Context.getForegroundInfo(): Single<ForegroundInfo> {
    createNotificationChannel(applicationContext)

    // From API 29 the foreground service types must be passed, and here they are combined with a
    // bitwise or.
    val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ForegroundInfo(
            UPDATE_NOTIFICATION_ID,
            buildNotification(applicationContext),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
        )
    } else {
        ForegroundInfo(UPDATE_NOTIFICATION_ID, buildNotification(applicationContext))
    }
    return Single.just(info)
}

/**
 * Below API 26 there are no channels, so this does nothing. Creating a channel whose id already
 * exists does not reset the user's settings for it.
 */
private fun createNotificationChannel(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            UPDATE_NOTIFICATION_CHANNEL_ID,
            context.getString(R.string.alarm_widget_update_notification_title),
            NotificationManager.IMPORTANCE_MIN
        )
        channel.description =
            context.getString(R.string.alarm_widget_update_notification_description)
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        channel.setSound(null, null)
        channel.enableLights(false)
        channel.enableVibration(false)

        context.getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(channel)
    }
}

/**
 * The notification prefers the TV launch intent. If there is none, it starts the splash activity,
 * found by name at runtime. Class.forName throws if that class is absent.
 */
private fun buildNotification(context: Context): Notification {
    val launchIntent: Intent = context.packageManager
        .getLeanbackLaunchIntentForPackage(context.packageName)
        ?: BaseIntent(
            context,
            Class.forName("ru.bravania.app.splash.SplashActivity")
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
    // Request code 0 and FLAG_IMMUTABLE, so the system cannot change the intent when it fires.
    val openAppPendingIntent = PendingIntent.getActivity(
        context, 0, launchIntent, defaultPendingIntentFlag()
    )

    val text = context.getString(R.string.alarm_widget_update_notification_description)
    val title = context.getString(R.string.alarm_widget_update_notification_title)

    // The notification is ongoing, silent, minimum priority and hidden on the lock screen, so it
    // stays as quiet as a foreground notification can.
    return NotificationCompat.Builder(context, UPDATE_NOTIFICATION_CHANNEL_ID)
        .setOngoing(true)
        .setAutoCancel(true)
        .setSmallIcon(R.mipmap.ic_widget_notification)
        .setContentTitle(title)
        .setContentText(text)
        .setOnlyAlertOnce(true)
        .setContentIntent(openAppPendingIntent)
        .setSilent(true)
        .setVisibility(Notification.VISIBILITY_SECRET)
        .setContentInfo(context.getString(R.string.app_name))
        .setPriority(NotificationCompat.PRIORITY_MIN)
        .setStyle(
            NotificationCompat.InboxStyle()
                .setBigContentTitle(title)
                .addLine(text)
        )
        .setLocalOnly(true)
        .build()
}

private fun defaultPendingIntentFlag(): Int {
    return PendingIntent.FLAG_IMMUTABLE
}
