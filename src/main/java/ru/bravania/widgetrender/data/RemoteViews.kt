/*
 * Context extensions that build the PendingIntents a widget binds to its buttons: open the app,
 * refresh, pick a device, pick a command and reconfigure. Each one targets a component by class
 * name. Apart from the launch intent, each scales its request code by appWidgetId with its own
 * factor, so widget 7 gets 28, 98, 105 and 112.
 */
package ru.bravania.widgetrender.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.io.Serializable
import ru.bravania.lib.std.lifecycle.android.BaseIntent

/**
 * Prefers the leanback launch intent. When the package has none, it falls back to an explicit
 * SplashActivity intent marked as a launcher start. It uses request code 1 and FLAG_IMMUTABLE
 * without UPDATE_CURRENT, so once created the same PendingIntent is reused unchanged.
 */
internal fun Context.openAppIntent(): PendingIntent {
    val playWidgetIntent: Intent = packageManager.getLeanbackLaunchIntentForPackage(packageName)
        ?: BaseIntent(
            this,
            Class.forName("ru.bravania.app.splash.SplashActivity")
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
    return PendingIntent.getActivity(
        this,
        1,
        playWidgetIntent,
        defaultPendingIntentFlag()
    )
}

/**
 * One refresh intent per widget, with code appWidgetId * 4. Because of FLAG_UPDATE_CURRENT, a
 * later call replaces the stored deviceId.
 */
internal fun Context.updateWidgetIntent(appWidgetId: Int, deviceId: Long? = null): PendingIntent {
    return BaseIntent(
        this,
        Class.forName("ru.bravania.app.feature.widget.WidgetUpdateBroadcastReceiver")
    ).apply {
        action = "ru.bravania.app.feature.widget.WidgetUpdateBroadcastReceiver"
        // the Serializable overload also accepts a null device id
        putExtra("deviceId", deviceId as Serializable?)
    }.let { intent ->
        PendingIntent.getBroadcast(
            this,
            appWidgetId * 4,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }
}

/**
 * The picker receives only the widget id, with request code appWidgetId * 14.
 */
internal fun Context.selectDeviceIntent(appWidgetId: Int): PendingIntent {
    return BaseIntent(
        this,
        Class.forName("ru.bravania.app.feature.widgetconfig.deviceselect.DeviceSelectActivity")
    ).apply {
        putExtra("appWidgetId", appWidgetId)
    }.let { intent ->
        PendingIntent.getActivity(
            this,
            appWidgetId * 14,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }
}

/**
 * Carries both the widget and the device, so the picker knows whose commands to list. Request code
 * appWidgetId * 15.
 */
internal fun Context.selectCommandIntent(appWidgetId: Int, deviceId: Long): PendingIntent {
    return BaseIntent(
        this,
        Class.forName("ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectActivity")
    ).apply {
        putExtra("appWidgetId", appWidgetId)
        putExtra("deviceId", deviceId)
    }.let { intent ->
        PendingIntent.getActivity(
            this,
            appWidgetId * 15,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }
}

/**
 * Opens configuration in reconfigure mode, which is passed as a string extra. Request code
 * appWidgetId * 16.
 */
internal fun Context.configWidgetIntent(appWidgetId: Int): PendingIntent {
    return BaseIntent(
        this,
        Class.forName("ru.bravania.app.feature.widgetconfig.WidgetConfigFeatureActivity")
    ).apply {
        putExtra("appWidgetId", appWidgetId)
        putExtra("ru.bravania.app.feature.widgetconfig.ConfigMode", "ru.bravania.app.feature.widgetconfig.ReconfigureMode")
    }.let { intent ->
        PendingIntent.getActivity(
            this,
            appWidgetId * 16,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }
}
