/*
 * Answers three notification checks for one context: the runtime permission, the app-wide
 * notification switch, and the state of the channel named by the parkingPay string.
 */
package ru.bravania.app.feature.parkingpay.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ru.bravania.app.R
import ru.bravania.app.pushnotification.isFullyEnabled

class ParkingPayNotificationsManagerImpl(
    private val context: Context
) : ParkingPayNotificationManager {

    /**
     * Created on first use, so constructing the class does not touch the notification service.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    override fun isNotificationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun areNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    override fun isNotificationChannelEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = notificationManager.notificationChannels
            // Matches by visible name, not channel id, so changing that string changes which
            // channel is found.
            val xChannel = channels.firstOrNull { channel ->
                channel.name == context.getString(R.string.parkingPay)
            }
            // A missing channel counts as enabled.
            xChannel == null || xChannel.isFullyEnabled(notificationManager)
        } else {
            // Below API 26 there are no channels, so this passes.
            true
        }
    }
}
