/*
 * Asks the home-screen launcher to pin one of the app's widgets, on API 26 and above only.
 * requestPinAppWidget checks the SDK level and whether the launcher supports pinning, then sends
 * the request with a PendingIntent built by prepareSuccessCallback. The system fires that intent
 * once the widget is placed. On API 34 and above, backgroundActivityOptions adds options that let
 * that intent start an activity from the background. Exceptions raised inside the request are only
 * logged, while an unsupported SDK level or a refused request is reported.
 */
package ru.bravania.app.util

import android.app.ActivityOptions
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent

private const val TAG = "WidgetHelper"
/**
 * The request code is part of PendingIntent identity, so this value keeps the callback separate
 * from other pending intents built on the same home intent.
 */
private const val PENDING_REQUEST_PIN_APP_WIDGET = 29857

private const val DEFAULT_APP_WIDGET_CLASS_NAME = "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver"

/**
 * When the caller omits the argument, the default class is loaded by name at the call site, before
 * runCatching, so a ClassNotFoundException reaches the caller instead of being logged.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Context.requestPinAppWidget(appWidgetClass: Class<*> = Class.forName(DEFAULT_APP_WIDGET_CLASS_NAME)) {
    if (isAbleToRequestPinAppWidget()) {
        kotlin.runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            val provider = ComponentName(this, appWidgetClass)
            val isSupported = appWidgetManager.isRequestPinAppWidgetSupported
            if (isSupported) {
                // A false result means the system did not accept the request; true means only that
                // it was sent, not that the user placed the widget.
                val isAdded = appWidgetManager.requestPinAppWidget(provider, null, prepareSuccessCallback(this))
                if (isAdded) {
                    SLog.v(TAG, "[requestPinWidget] added")
                } else {
                    SLog.report(IllegalStateException("WidgetHelper unable to pin widget"))
                }
            } else {
                SLog.w(TAG, "[requestPinWidget] request pin is unsupported")
            }
        }.onFailure {
            SLog.e(TAG, "[requestPinWidget] failed: %s", it)
        }
    } else {
        val newState =
            "WidgetHelper sdk version ${Build.VERSION.SDK_INT} is unsupported"
                .let(::IllegalStateException)
        SLog.report(newState)
    }
}

private fun isAbleToRequestPinAppWidget() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * When the widget is pinned, the system sends this intent, which opens the home screen in a new
 * task.
 */
private fun prepareSuccessCallback(context: Context): PendingIntent =
    PendingIntent.getActivity(
        context,
        PENDING_REQUEST_PIN_APP_WIDGET,
        BaseIntent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        },
        defaultPendingIntentFlag(),
        backgroundActivityOptions(),
    )

// On API 34+ the creator must explicitly allow the pending intent to start an activity from the background.
@Suppress("DEPRECATION")
private fun backgroundActivityOptions(): Bundle? = if (isAbleToSetBackgroundActivityStartMode()) {
    ActivityOptions.makeBasic()
        .setPendingIntentCreatorBackgroundActivityStartMode(
            ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        )
        .toBundle()
} else {
    // A null bundle makes getActivity use default options on API levels below 34.
    null
}

private fun isAbleToSetBackgroundActivityStartMode() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
