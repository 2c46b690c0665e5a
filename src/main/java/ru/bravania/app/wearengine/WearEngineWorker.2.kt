package ru.bravania.app.wearengine

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import ru.bravania.app.wearengine.configuration.WearEngineConfigurationActivity
import ru.bravania.lib.std.lifecycle.android.BaseIntent

private const val REQ_CODE = 0
private const val PENDING_REQUEST_CONFIGURATION = 1

private const val PREFS_NAME = "DataReceiver"
private const val RECEIVER_REGISTERED_KEY = "receiverRegistered"
private const val RECEIVER_REGISTERED_DEFAULT_VALUE = false

private const val WEAR_ENGINE_NOTIFICATION_CHANNEL_ID = "id_watch_update"
private const val WEAR_ENGINE_NOTIFICATION_ID = 9009

const val MAIN_ACTIVITY_CLASS = "ru.bravania.app.splash.SplashActivity"

private const val TAG = "WearEngineWorker"

internal fun Context.appInBackground(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // Without process information the app is not treated as being in background
    val processes = manager?.runningAppProcesses ?: return false
    // The app counts as in background unless some process with this package name is at foreground
    // importance, so an empty process list also means background.
    val foreground = processes.find { process ->
        process.processName == packageName &&
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
    return foreground == null
}

private fun pendingIntentMutableFlag(): Int {
    return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}

internal fun defaultPendingIntentFlag(): Int {
    return PendingIntent.FLAG_IMMUTABLE
}

internal fun Context.wearEngineConfigurationPendingIntent(): PendingIntent {
    // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
    // context rather than from an activity.
    val intent = BaseIntent(applicationContext, WearEngineConfigurationActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Intent.ACTION_MAIN
        addCategory(Intent.CATEGORY_LAUNCHER)
    }
    // The request code separates this PendingIntent from others for the same component.
    // FLAG_UPDATE_CURRENT reuses a matching one and replaces its extras.
    return PendingIntent.getActivity(applicationContext, PENDING_REQUEST_CONFIGURATION, intent, pendingIntentMutableFlag())
}
