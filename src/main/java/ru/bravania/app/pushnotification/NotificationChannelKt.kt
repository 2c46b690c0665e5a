/*
 * Decides whether a notification channel can really show notifications. Importance none disables
 * it, and from Android P a blocked channel group also disables it. Each refusal is logged.
 */
@file:JvmName("NotificationChannelKt")

package ru.bravania.app.pushnotification

import android.app.NotificationChannel
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import ru.bravania.lib.log.SLog

private const val TAG = "NotificationChannel"

internal fun NotificationChannel.isFullyEnabled(notificationManager: NotificationManagerCompat): Boolean {
    return when {
        importance == NotificationManagerCompat.IMPORTANCE_NONE -> {
            SLog.v(TAG, "[isFullyEnabled] channel[%S] disabled: IMPORTANCE_NONE", this)
            false
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            // A missing group gives null, which counts as enabled. Only an explicit true blocks
            // the channel.
            val isBlocked = notificationManager.getNotificationChannelGroup(group)?.isBlocked
            if (isBlocked == true) {
                SLog.v(
                    TAG,
                    "[isFullyEnabled] channel[%S] disabled: group[%s] is blocked",
                    this,
                    group
                )
                false
            } else {
                true
            }
        }

        else -> {
            // Below Android P no group check is made, so any importance other than none passes.
            true
        }
    }
}
