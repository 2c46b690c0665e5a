/*
 * Receives widget-update broadcasts and forwards each one to AppWidgetKit.update, choosing the
 * call by the intent action. The push action is passed through unchanged, while any other action,
 * including none, becomes a sync request that carries a device id.
 */
package ru.bravania.app.feature.widget

import android.content.Context
import android.content.Intent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleAsyncReceiver

class WidgetUpdateBroadcastReceiver : LifecycleAsyncReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        SLog.v(TAG, "[onReceive] action = %s", action)
        when (action) {
            ACTION_ON_PUSH_RECEIVED ->
                AppWidgetKit.update(ACTION_ON_PUSH_RECEIVED)
            else -> {
                // deviceId falls back to DEVICE_ID_SAME_AS_IN_APP both when the extra is absent
                // and when the intent itself is null.
                AppWidgetKit.update(
                    deviceId = intent?.getLongExtra("deviceId", DEVICE_ID_SAME_AS_IN_APP) ?: DEVICE_ID_SAME_AS_IN_APP,
                    action = when (action) {
                        // Only the user action maps to the user sync; every other action, null
                        // included, maps to the app sync.
                        ACTION_ON_UPDATE_FROM_USER -> "ru.bravania.widgetsync.SYNC_FROM_USER"
                        else -> "ru.bravania.widgetsync.SYNC_FROM_APP"
                    }
                )
            }
        }
    }

    companion object {
        private const val TAG = "WidgetUpdateBroadcastReceiver"

        const val ACTION_ON_PUSH_RECEIVED =
            "ru.bravania.app.feature.widget.ACTION_ON_PUSH_RECEIVED"

        /**
         * Its value equals this receiver's fully qualified class name.
         */
        const val ACTION_ON_UPDATE_FROM_USER =
            "ru.bravania.app.feature.widget.WidgetUpdateBroadcastReceiver"
    }

}
