/*
 * Concrete Firebase service in which each received message is logged, handed to
 * PushKitReceiver.fire and then announced as a broadcast. The broadcast step looks up receivers
 * matching the push-received action. It then sends a BaseIntent only to those declared in this
 * app's own package.
 */
package ru.bravania.pushkit.firebase.data

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.pushkit.domain.PushKitReceiver
import ru.bravania.pushkit.firebase.data.model.FirebasePushMessage

private const val TAG = "FirebasePushService"

class FirebasePushServiceImpl : FirebasePushService() {

    override fun onMessageReceived(message: FirebasePushMessage) {
        SLog.v(TAG, "[onMessageReceived] message: %s", message)
        PushKitReceiver.fire(message)
        broadcastOnPushReceived()
    }

    /**
     * Рассылает событие о полученном пуше ресиверам из собственного пакета приложения.
     */
    private fun broadcastOnPushReceived() {
        val intent = Intent("ru.bravania.app.feature.widget.ACTION_ON_PUSH_RECEIVED")

        // Android 13 and later take the flags wrapped in ResolveInfoFlags; older versions use the
        // deprecated int overload.
        val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.packageManager.queryBroadcastReceivers(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.GET_RESOLVED_FILTER.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            applicationContext.packageManager.queryBroadcastReceivers(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
        }

        resolveInfo.forEach {
            if (it.activityInfo.packageName == application.packageName) {
                // Loads the receiver class by name so BaseIntent can be built for it; the action
                // is set again on that intent before sending.
                val cls = Class.forName(it.activityInfo.name)
                SLog.w(TAG, "[broadcastOnPushReceived] cls = %s", cls)
                sendBroadcast(BaseIntent(applicationContext, cls).apply {
                    setAction("ru.bravania.app.feature.widget.ACTION_ON_PUSH_RECEIVED")
                })
            }
        }
    }
}
