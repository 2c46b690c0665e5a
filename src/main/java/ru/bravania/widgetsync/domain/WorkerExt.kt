/*
 * Helpers for scheduling background work with WorkManager and for running that work in the
 * foreground. The request builders make periodic or expedited one-time requests, and the enqueue
 * extensions register them as unique work under a name the caller chooses. getForegroundInfo first
 * makes sure the quiet notification channel exists, then builds the ongoing notification into a
 * ForegroundInfo. The deviceId helpers store a device id in a work Data under one key and turn the
 * stored Long back into a WidgetDeviceId.
 */
package ru.bravania.widgetsync.domain

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdFixed
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdSameAsInApp
import ru.bravania.widgetrender.data.defaultPendingIntentFlag
import ru.bravania.widgetsync.R

/**
 * Both createNotificationChannel and buildNotification use this id, and they must match. On
 * Android 8.0 and later, a notification posted to a channel that does not exist is not shown.
 */
private const val UPDATE_NOTIFICATION_CHANNEL_ID = "id_widget_update"

/**
 * Both ForegroundInfo branches use this id, so every call yields the same notification id.
 */
private const val UPDATE_NOTIFICATION_ID = 2021

/**
 * putDeviceId writes this key and Data.deviceId reads it. If one side is renamed alone, every read
 * falls back to the same-as-in-app id.
 */
private const val KEY_DEVICE_ID = "deviceId"

/**
 * Builds a request at WorkManager's smallest allowed repeat interval and flex window, so the work
 * runs at most once per interval, inside the flex window at the end of it. It returns the builder,
 * so the caller can add input data before calling build().
 */
fun <T : ListenableWorker> createPeriodicWorkRequest(worker: Class<out T>): PeriodicWorkRequest.Builder {
    return PeriodicWorkRequest.Builder(
            worker,
            PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS,
            TimeUnit.MILLISECONDS,
            PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS,
            TimeUnit.MILLISECONDS
    )
}

/**
 * Asks for expedited execution. When the app's expedited quota is used up,
 * RUN_AS_NON_EXPEDITED_WORK_REQUEST makes the work run as ordinary work instead of being dropped.
 * Before Android 12, WorkManager runs expedited work as a foreground service and asks the worker
 * for a ForegroundInfo, which getForegroundInfo below can build.
 */
fun <T : ListenableWorker> createExpeditedOneTimeWorkRequest(worker: Class<out T>): OneTimeWorkRequest.Builder {
    return OneTimeWorkRequest.Builder(worker)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
}

/**
 * The tag is used as the unique work name. REPLACE cancels any pending or running work with that
 * name and runs this request instead, so the latest request wins.
 */
fun OneTimeWorkRequest.enqueueWork(context: Context, tag: String): Operation {
    return WorkManager.getInstance(context)
            .enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, this)
}

/**
 * With KEEP, existing periodic work of the same name is left untouched and this request is
 * ignored, so calling this on every start does not reset the schedule.
 */
fun PeriodicWorkRequest.enqueuePeriodicWork(context: Context, tag: String): Operation {
    return WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, this)
}

/**
 * Creates the channel before building the notification, then wraps the result in an
 * already-completed Single. From Android 10 the foreground service type is declared as data sync
 * combined with connected device. Earlier releases have no service types, so they use the
 * constructor without one.
 */
internal fun Context.getForegroundInfo(): Single<ForegroundInfo> {
    applicationContext.createNotificationChannel()
    return Single.just(
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundInfo(
                        UPDATE_NOTIFICATION_ID,
                        applicationContext.buildNotification(),
                        FOREGROUND_SERVICE_TYPE_DATA_SYNC or FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                )
            } else {
                ForegroundInfo(
                        UPDATE_NOTIFICATION_ID,
                        applicationContext.buildNotification()
                )
            }
    )
}

/**
 * Runs only on Android 8.0 and later, where channels exist. The channel has minimal importance,
 * shows no badge, plays no sound, uses no lights or vibration, and is hidden on the lock screen.
 */
private fun Context.createNotificationChannel() {
    if (SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel(
                UPDATE_NOTIFICATION_CHANNEL_ID,
                getString(R.string.widget_update_notification_title),
                NotificationManager.IMPORTANCE_MIN
        ).apply {
            description = getString(R.string.widget_update_notification_description)
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_SECRET
            setSound(null, null)
            enableLights(false)
            enableVibration(false)
        }.also { channel ->
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }
}

private fun Context.buildNotification(): Notification {
    val notificationText = getString(R.string.widget_update_notification_description)
    val notificationTitle = getString(R.string.widget_update_notification_title)
    // This is the TV launcher intent, or null when the package has none. In that case the explicit
    // intent below opens the named activity as a launcher entry.
    val leanbackIntent = packageManager.getLeanbackLaunchIntentForPackage(packageName)
    // The class is resolved by name at run time, so this string must follow any move or rename of
    // that activity.
    val intent = leanbackIntent ?: Intent(
            this,
            Class.forName("ru.bravania.app.splash.SplashActivity")
    ).apply {
        // NEW_TASK is set because the activity is started from outside any existing activity task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Intent.ACTION_MAIN
        addCategory(Intent.CATEGORY_LAUNCHER)
    }
    // Request code 0 is combined with an equal intent, so repeated calls resolve to the same
    // PendingIntent. defaultPendingIntentFlag supplies the flags.
    val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            defaultPendingIntentFlag()
    )
    // The notification is silent, has minimum priority, is secret on the lock screen and is
    // local-only, so it is not bridged to other devices; this matches the channel's settings.
    // setOnlyAlertOnce keeps updates from alerting again. The inbox style repeats the description
    // as its single line.
    return NotificationCompat.Builder(this, UPDATE_NOTIFICATION_CHANNEL_ID)
            .setOngoing(true)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_widget_notification)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setSilent(true)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setContentInfo(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setStyle(
                    NotificationCompat.InboxStyle()
                            .setBigContentTitle(notificationTitle)
                            .addLine(notificationText)
            )
            .setLocalOnly(true)
            .build()
}

/**
 * The sentinel id of WidgetDeviceIdSameAsInApp maps back to that object, and every other value
 * becomes WidgetDeviceIdFixed. Combined with the default in Data.deviceId, a Data without the key
 * yields WidgetDeviceIdSameAsInApp.
 */
internal fun Long.toWidgetDeviceId(): WidgetDeviceId {
    return if (this == WidgetDeviceIdSameAsInApp.deviceId) {
        WidgetDeviceIdSameAsInApp
    } else {
        WidgetDeviceIdFixed(deviceId = this)
    }
}

/**
 * A missing key returns the same-as-in-app sentinel instead of failing.
 */
internal val Data.deviceId: Long
    get() = getLong(KEY_DEVICE_ID, WidgetDeviceIdSameAsInApp.deviceId)

/**
 * Returns the builder so this call can be chained with other put calls.
 */
internal fun Data.Builder.putDeviceId(deviceId: Long): Data.Builder {
    return putLong(KEY_DEVICE_ID, deviceId)
}
