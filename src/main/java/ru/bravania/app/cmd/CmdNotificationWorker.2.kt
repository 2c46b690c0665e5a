package ru.bravania.app.cmd

import android.app.ActivityManager
import android.content.Context

private const val TAG = "CmdNotificationWorker"
private const val CMD_NOTIFICATION_CHANNEL_ID = "id_cmd_notification"
private const val CMD_NOTIFICATION_ID = 2001
private const val KEY_FORCE_NOTIFICATION_UPDATE = "force_notification_update"
private const val ID_FORCE_NOTIFICATION_UPDATE = 1
private const val POLLING_INTERVAL_SECONDS = 1L
private const val TIMEOUT = 5L
private const val DELAY_AFTER_COMPLETE = 5L


@Suppress("DEPRECATION")
private fun Context.appInForeground(): Boolean {
    // A missing service or process list is treated as background, so the result is false rather
    // than an exception.
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    val processes = manager.runningAppProcesses ?: return false
    processes.forEach {
        // Only this package's own process at foreground importance counts; visible or service
        // importance returns false.
        if (it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true
        }
    }
    return false
}
