/*
 * Shows one ongoing, silent trunk link notification and removes it, always under the same ID.
 * showNotification first makes sure the channel exists, then builds the notification from the link
 * data and posts it. Tapping the notification opens the app. Its single action opens the sharing
 * trunk screen for the link's device.
 */
package ru.bravania.app.sharing.trunk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import ru.bravania.app.R
import ru.bravania.app.feature.appComponentIntent
import ru.bravania.app.feature.sharingComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.app.util.defaultPendingIntentFlag
import ru.bravania.lib.log.SLog

private const val TAG = "TrunkLinkNotificationManager"

private const val TRUNK_REFERENCE_CHANNEL_ID = "id_trunk_link"

/**
 * Fixed ID used by both notify and cancel, so a second show replaces the first instead of stacking
 * a new one.
 */
private const val TRUNK_LINK_ID = 7002

/**
 * Request code of the tap intent; the action intent uses 0, so the two PendingIntents stay
 * distinct.
 */
private const val REQUEST_CODE_LINK = 1

class TrunkLinkNotificationManagerImpl(
    private val context: Context
) : TrunkLinkNotificationManager {

    private val notificationManager: NotificationManager
        get() = context.getSystemService(NotificationManager::class.java)

    override fun showNotification(trunkLinkNotificationData: TrunkLinkNotificationData) {
        SLog.v(TAG, "[showNotification] data: %s", trunkLinkNotificationData)
        // On API 26 and above the channel must exist before notify, or the notification is not
        // shown.
        createNotificationChannel()
        val notification = buildNotification(trunkLinkNotificationData)
        notificationManager.notify(TRUNK_LINK_ID, notification)
    }

    override fun cancelNotification() {
        SLog.v(TAG, "[cancelNotification] no args")
        notificationManager.cancel(TRUNK_LINK_ID)
    }

    /**
     * Creating a channel with an ID that already exists adds no second channel, so this can run on
     * every show; below API 26 there are no channels and the block is skipped.
     */
    private fun createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel =
                NotificationChannel(
                    TRUNK_REFERENCE_CHANNEL_ID,
                    context.getString(R.string.trunk_access),
                    importance
                )
            mChannel.description = context.getString(R.string.trunk_access)
            // No badge, hidden on the lock screen and no sound, in keeping with the low
            // importance.
            mChannel.setShowBadge(false)
            mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_SECRET
            mChannel.setSound(null, null)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun buildNotification(trunkLink: TrunkLinkNotificationData): Notification {
        val intent = appComponentIntent(context)
        val pending = PendingIntent.getActivity(
            context,
            REQUEST_CODE_LINK,
            intent,
            defaultPendingIntentFlag()
        )

        // Both texts come from format resources: the expiration fills the lifetime text and the
        // description fills the car name.
        val timeLeft: String =
            String.format(context.getString(R.string.trunk_access_link_lifetime), trunkLink.expiration)
        val carName: String =
            String.format(context.getString(R.string.trunk_access_car_name), trunkLink.description)
        // Ongoing and not auto-cancelled, so the notification stays after a tap and is removed
        // only through cancelNotification.
        val builder = NotificationCompat.Builder(
            context,
            TRUNK_REFERENCE_CHANNEL_ID
        )
            .setOngoing(true)
            .setAutoCancel(false)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(
                carName
            )
            .setContentText(
                timeLeft
            )
            .setContentIntent(pending)
            .setStyle(
                NotificationCompat.InboxStyle()
                    .setBigContentTitle(carName)
                    .addLine(timeLeft)
            )


        // The action starts a new, cleared task at the trunk sharing destination for the link's
        // device.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            sharingComponentIntent(
                context = context,
                deviceId = trunkLink.deviceId,
                destination = FeatureDestination.Sharing.Trunk
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
            defaultPendingIntentFlag()
        )

        builder.addAction(
            0, context.getString(R.string.trunk_close_access),
            pendingIntent
        )
        return builder.build()
    }
}
