/*
 * Finds which of the app's widget providers have placed widgets. It asks AppWidgetManager for each
 * provider's ids and keeps only providers whose class name is on a fixed list. getAppWidgetIds
 * collects the ids themselves. isAtLeastOneWidgetInUse only asks whether any exist, and its list
 * also holds the speech and emergency widget classes.
 */
package ru.bravania.widgetsync

import android.appwidget.AppWidgetManager
import android.content.Context
import ru.bravania.lib.std.android.getWidgetProviders

fun Context.getAppWidgetIds(): IntArray {
    val appWidgetManager = AppWidgetManager.getInstance(this)

    // The filter tests only the provider's class name and never widgetId, so each provider adds
    // all of its ids or none. A provider with no placed widgets adds nothing.
    return getWidgetProviders()
        .flatMap { componentName ->
            // Filter all widgets from \"ru.bravania.app.feature.emergencywidget\" module, cause we only need to know
            // if there is any widget, that can react on background syncs
            appWidgetManager.getAppWidgetIds(componentName)
                .filter { widgetId ->
                    when (componentName.className) {
                        "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver",
                        "ru.bravania.app.feature.widget.BigWidgetWithControls",
                        "ru.bravania.app.feature.widget.BigWidgetWithoutControls",
                        "ru.bravania.app.feature.widget.SingleCommandWidget",
                        "ru.bravania.app.feature.widget.SmallWidgetWithoutControls",
                        "ru.bravania.app.feature.widget.SmallWidgetWithControls" -> true
                        else -> false
                    }
                }
        }
        .toIntArray()
}

/**
 * Adding a widget class means updating this list and the one in getAppWidgetIds separately.
 */
fun Context.isAtLeastOneWidgetInUse(): Boolean {
    val appWidgetManager = AppWidgetManager.getInstance(this)

    // any stops at the first listed provider with at least one id, and with no providers the
    // result is false.
    return getWidgetProviders()
        .any { componentName ->
            appWidgetManager.getAppWidgetIds(componentName)
                .filter { widgetId ->
                    when (componentName.className) {
                        "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver",
                        SPEECH_WIDGET_CLASS,
                        EMERGENCY_WIDGET_CLASS,
                        "ru.bravania.app.feature.widget.BigWidgetWithControls",
                        "ru.bravania.app.feature.widget.BigWidgetWithoutControls",
                        "ru.bravania.app.feature.widget.SingleCommandWidget",
                        "ru.bravania.app.feature.widget.SmallWidgetWithoutControls",
                        "ru.bravania.app.feature.widget.SmallWidgetWithControls" -> true
                        else -> false
                    }
                }
                .toList()
                .isNotEmpty()
        }
}

private const val SPEECH_WIDGET_CLASS = "ru.bravania.app.speechwidget.SpeechAppWidget"
private const val EMERGENCY_WIDGET_CLASS = "ru.bravania.app.feature.emergencywidget.EmergencyAppWidget"
