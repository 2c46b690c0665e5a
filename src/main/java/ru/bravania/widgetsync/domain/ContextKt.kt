/*
 * Returns true when no running process with this package name has IMPORTANCE_FOREGROUND. If
 * ActivityManager or its process list is unavailable, it returns false, so the caller treats the
 * app as foreground.
 */
package ru.bravania.widgetsync.domain

import android.app.ActivityManager
import android.content.Context

internal fun Context.appInBackground(): Boolean {
    val runningProcesses = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?: return false
    val runningAppProcessInfo = runningProcesses
            .firstOrNull { it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }

    return runningAppProcessInfo == null
}
