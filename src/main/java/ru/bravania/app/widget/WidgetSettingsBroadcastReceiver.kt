/*
 * Broadcast receiver that opens the app security settings screen when it gets its own action,
 * logging every received action first.
 */
package ru.bravania.app.widget

import android.content.Context
import android.content.Intent
import ru.bravania.app.appComponent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleAsyncReceiver

private const val TAG = "WidgetSettingsBroadcastReceiver"

class WidgetSettingsBroadcastReceiver : LifecycleAsyncReceiver() {

    companion object {
        /**
         * Senders must set exactly this action string, otherwise onReceive does nothing.
         */
        const val ACTION = "ru.bravania.app.widget.WidgetSettingsBroadcastReceiver"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        SLog.v(TAG, "[onReceive] action = %s", intent?.action)
        // A null intent or any other action falls through the when without effect.
        when (intent?.action) {
            ACTION -> {
                // Navigation runs through the app-wide component reached from the receiving
                // context.
                context.appComponent.featureNavigator.navigateToAppSettings(
                    context = context,
                    destination = FeatureDestination.AppSettings.AppSecurity
                )
            }
        }
    }
}
