package ru.bravania.app.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ru.bravania.app.feature.getDeviceId as featureDeviceId
import ru.bravania.app.util.defaultActivityNotFoundMessage

/**
 * Device id a feature activity was started with (see ru.bravania.app.feature's Intent helpers).
 */
fun Intent.getDeviceId(): Long = featureDeviceId()

/**
 * Opens the "device offline" help video: first with an app that handles [appUrl] (e.g. the video
 * app), then, when none does, [webUrl] in a browser. When neither can be opened the default
 * "nothing to open it with" message is shown.
 */
fun Activity.openOfflineDeviceVideo(appUrl: String, webUrl: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
    } catch (appError: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        } catch (webError: ActivityNotFoundException) {
            defaultActivityNotFoundMessage(webError)
        }
    }
}
