/*
 * Preference key, one-hour threshold and statistics attribute keys used by WidgetManagerImpl.
 */
package ru.bravania.widgetsync.data


internal const val KEY_LAST_UPDATE_TIME = "last_widget_update_time"

internal const val MILLIS_IN_HOUR = 3_600_000L

internal const val HAS_WIDGET_KEY = "has_widget"
internal const val WIDGET_UPDATE_REASON_KEY = "widget_update_reason"
