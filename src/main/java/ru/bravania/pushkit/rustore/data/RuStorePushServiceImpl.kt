/*
 * Concrete RuStore service: each incoming message is logged, passed to PushKitReceiver and then
 * announced to this app's own receivers for a push-received action. Each error is reported through
 * SLog. Receivers are found by a PackageManager query, so the manifest decides which classes get
 * the broadcast.
 */
package ru.bravania.pushkit.rustore.data

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.pushkit.domain.PushKitReceiver
import ru.bravania.pushkit.rustore.data.exception.RuStoreException
import ru.bravania.pushkit.rustore.data.model.RuStorePushMessage

private const val TAG = "RuStorePushService"

class RuStorePushServiceImpl : RuStorePushService() {

    override fun onMessageReceived(message: RuStorePushMessage) {
        SLog.v(TAG, "[onMessageReceived] message: %s", message)
        PushKitReceiver.fire(message)

        broadcastOnPushReceived()
    }

    override fun onErrors(errors: List<RuStoreException>) {
        SLog.v(TAG, "[onError] errors: %s", errors)
        errors.forEach(SLog::report)
    }

// region Private ----------------------------------------------------------------------------------------------------

    private fun broadcastOnPushReceived() {
        @Suppress("DEPRECATION")
        val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.packageManager.queryBroadcastReceivers(
                Intent("ru.bravania.app.feature.widget.ACTION_ON_PUSH_RECEIVED"),
                PackageManager.ResolveInfoFlags.of(64L)
            )
        } else {
            applicationContext.packageManager.queryBroadcastReceivers(
                Intent("ru.bravania.app.feature.widget.ACTION_ON_PUSH_RECEIVED"),
                64
            )
        }
        resolveInfos.forEach {
            // Receivers from other packages that match the same action are skipped.
            if (it.activityInfo.packageName == application.packageName) {
                // Throws ClassNotFoundException if a resolved receiver's class cannot be loaded,
                // which stops the remaining broadcasts.
                val cls = Class.forName(it.activityInfo.name)
                SLog.w(TAG, "[broadcastOnPushReceived] cls = %s", cls)
                // One broadcast is sent per matching receiver, built with that receiver's class
                // and the same action.
                sendBroadcast(BaseIntent(applicationContext, cls).apply {
                    action = "ru.bravania.app.feature.widget.ACTION_ON_PUSH_RECEIVED"
                })
            }
        }
    }

// endregion Private -------------------------------------------------------------------------------------------------
}
