/*
 * Handles incoming push messages. Messages with a notification part are only logged, while the
 * rest become a local Notification built from the data payload and the app settings, shown through
 * the app component's notification manager. Settings are read synchronously, and a failure drops
 * the message after logging. The companion clears all notifications the app has posted.
 */
package ru.bravania.app.pushnotification

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import ru.bravania.app.getAppComponent
import ru.bravania.firebase.data.FcmService
import ru.bravania.firebase.domain.model.FirebaseMessage
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.model.AppSettings

class FirebasePushNotificationService : FcmService() {

    override fun onMessageReceived(message: FirebaseMessage) {
        SLog.v(TAG, "[onMessageReceived] message: %s", message)

        // Returning here keeps every message that has a notification part out of the local
        // notification path.
        message.notification?.let {
            SLog.d(TAG, "[onMessageReceived] notification.body: '%s'", it.body)
            return
        }

        // blockingGet waits on the calling thread; any exception is logged and becomes null, which
        // ends handling without showing anything.
        val settings = runCatching { getAppSettings() }.onFailure {
            SLog.e(TAG, "[getAppSettings] failed: %s", it)
        }.getOrNull() ?: return

        val notificationManager = getAppComponent().notificationManager
        notificationManager.showNotification(message.mapToNotification(settings))
    }

    /**
     * An Empty ringtone becomes an empty uri string and a Defined one passes its uri through,
     * while vibration copies the settings flag.
     */
    private fun FirebaseMessage.mapToNotification(settings: AppSettings) =
            Notification(
                    payload = data,
                    vibroAllowed = settings.notifications.vibroAllowed,
                    ringtoneUri = when (val ringtone = settings.notifications.ringtone) {
                        is AppSettings.Ringtone.Empty -> ""
                        is AppSettings.Ringtone.Defined -> ringtone.uri
                    }
            )

    private fun getAppSettings(): AppSettings =
            getAppComponent().appSettingsInteractor.getSettings().blockingGet()

    companion object {

        fun cancelAll(context: Context) {
            NotificationManagerCompat.from(context).cancelAll()
        }
    }
}

private const val NOTIFICATION_ID = -1

private const val TAG = "FirebasePNService"
