package ru.bravania.app.pushnotification

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ru.bravania.app.util.defaultActivityNotFoundMessage

/**
 * Opens the system screen with this app's notification settings (API 26+: the app's notification
 * page; older: the app details page, which links to it). From a non-activity context the screen
 * opens in a new task.
 */
fun Context.openSystemNotificationsSettings() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
    }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        defaultActivityNotFoundMessage(e)
    }
}
