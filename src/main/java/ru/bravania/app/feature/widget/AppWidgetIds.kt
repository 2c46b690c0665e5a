/*
 * Collects the host's widget ids for every provider from getWidgetProviders whose class name
 * equals className. Returns an empty array when none match.
 */
package ru.bravania.app.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import ru.bravania.lib.std.android.getWidgetProviders

internal fun Context.getWidgetIds(className: String): IntArray =
    getWidgetProviders()
        .flatMap { component ->
            AppWidgetManager.getInstance(this).getAppWidgetIds(component)
                .filter { component.className == className }
                .toList()
        }
        .toIntArray()
