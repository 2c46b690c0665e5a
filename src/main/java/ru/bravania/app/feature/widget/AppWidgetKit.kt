package ru.bravania.app.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.bravania.lib.std.lifecycle.android.BaseIntent

private const val NO_DELAY = 0L
private const val ALARM_WIDGET_CLASS = "ru.bravania.alarmwidget.main.AlarmAppWidget"
private const val EMERGENCY_WIDGET_CLASS = "ru.bravania.app.feature.emergencywidget.EmergencyAppWidget"
private const val SPEECH_WIDGET_CLASS = "ru.bravania.app.speechwidget.SpeechAppWidget"
private const val ACTION_UPDATE = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"
private const val EMERGENCY_WIDGET_ACTION_UPDATE = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"
private const val GET_WIDGETS_ID_TIMEOUT_SECONDS = 3L
private const val WIDGET_UPDATE_DELAY = 4L
private const val DELAY_WAIT_FOR_TIMER_VALUE = 5L
private const val SECONDS_IN_ONE_MINUTE = 60
private const val ID_LOCK_STATE = 1
private const val ID_DEVICE_STATE=  2
private const val ID_CMD_STATE = 3

private const val TAG = "AppWidgetKit"

/**
 * Explicit broadcast to className, which must load via Class.forName or this throws. Widget ids
 * are gathered now, not at delivery.
 */
internal fun Context.createWidgetUpdateIntent(className: String, action: String) =
    BaseIntent(applicationContext, Class.forName(className)).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, applicationContext.getWidgetIds(className))
        // Data is the intent's own URI, so intents differing only in extras stay distinct in
        // filterEquals. It is set before the action, so the action is not part of it.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        this.action = action
    }
