package ru.bravania.app.cmd

import android.app.ActivityManager
import android.content.Context

/**
 * True only when this package's own process is listed at foreground importance; a missing manager
 * or process list counts as background.
 */
private fun Context.appInForeground(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    val process = manager.runningAppProcesses ?: return false
    return process.firstOrNull {
        it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } != null
}

private const val TAG = "CmdNotificationService"

private const val CMD_NOTIFICATION_ID = 2001

private const val CMD_NOTIFICATION_CHANNEL_ID = "id_cmd_notification"

private const val TIMEOUT = 5L
