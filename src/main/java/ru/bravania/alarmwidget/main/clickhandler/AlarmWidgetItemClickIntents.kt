/*
 * Builds the Intents and PendingIntents that the alarm widget uses for clicks: opening the app,
 * opening the widget's feature activity for a device, and sending a widget-update broadcast. Each
 * PendingIntent has its own request code, so none of them replaces another.
 */
package ru.bravania.alarmwidget.main.clickhandler

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import ru.bravania.alarmwidget.main.AlarmAppWidget
import ru.bravania.lib.std.lifecycle.android.BaseIntent

private const val PENDING_REQUEST_OPEN_APP = 28745

private const val ALARM_WIDGET_FEATURE_ACTIVITY_CLASS =
    "ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureActivity"

/**
 * The activity class is resolved by name at runtime, and a missing class throws.
 */
fun Context.openAlarmWidgetActivityIntent() = BaseIntent(
    this,
    Class.forName(ALARM_WIDGET_FEATURE_ACTIVITY_CLASS)
)

/**
 * Uses the same launch-intent choice as the worker notification, but with its own request code and
 * a mutable flag.
 */
fun Context.openAppIntent(): PendingIntent {
    val launchIntent: Intent = packageManager
        .getLeanbackLaunchIntentForPackage(packageName)
        ?: BaseIntent(
            this,
            Class.forName("ru.bravania.app.splash.SplashActivity")
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
   return PendingIntent.getActivity(
       this, PENDING_REQUEST_OPEN_APP, launchIntent, pendingIntentMutableFlag()
   )
}

private const val PENDING_REQUEST_UPDATE_WIDGET = 28746

/**
 * FLAG_UPDATE_CURRENT makes an existing matching broadcast PendingIntent take this intent's
 * extras.
 */
fun Context.startWidgetUpdateIntent(): PendingIntent {
    return PendingIntent.getBroadcast(
        this,
        PENDING_REQUEST_UPDATE_WIDGET,
        BaseIntent(
            this,
            AlarmAppWidget::class.java
        ).apply {
            action = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_UPDATE"
        },
        updateCurrentPendingIntentFlag()
    )
}

/**
 * FLAG_MUTABLE exists only from API 31. Earlier versions get FLAG_UPDATE_CURRENT alone.
 */
fun pendingIntentMutableFlag(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
} else {
    PendingIntent.FLAG_UPDATE_CURRENT
}

private fun updateCurrentPendingIntentFlag(): Int {
    return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}

private const val EXTRA_DEVICE_NAME = "deviceName"
private const val EXTRA_DEVICE_ID = "deviceId"

/**
 * These intents carry only an action, which tells edit-alarm items apart from new-alarm items.
 */
internal fun widgetItemFillIntent() = BaseIntent().apply {
    action = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_EDIT_ALARM"
}

internal fun widgetItemAddNewFillIntent(): Intent = BaseIntent().apply {
    action = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_NEW_ALARM"
}

private const val PENDING_REQUEST_INTENT = 28743

fun Context.listClickPendingIntent(
    appWidgetId: Int,
    deviceId: Long,
    deviceName: String,
): PendingIntent = openAlarmWidgetActivityIntent().apply {
    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    putExtra(EXTRA_DEVICE_ID, deviceId)
    putExtra(EXTRA_DEVICE_NAME, deviceName)
    // The intent's own URI, extras included, becomes its data. Intent equality ignores extras, so
    // without this, widgets or devices that differ only in extras would share one PendingIntent
    // and overwrite each other.
    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
}.let {
    PendingIntent.getActivity(
        this,
        PENDING_REQUEST_INTENT,
        it,
        pendingIntentMutableFlag()
    )
}
