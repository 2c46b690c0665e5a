/*
 * Finds the size of the widget being configured. It asks AppWidgetManager for the provider info of
 * appWidgetId and matches the provider's class name: single command gives 1x1, both small
 * providers give medium, and the two big providers and the update receiver give big. Any other
 * class throws IllegalStateException.
 */
package ru.bravania.app.feature.widgetconfig.main

import android.appwidget.AppWidgetManager
import android.content.Context

internal class WidgetSizeManagerImpl(
    private val appWidgetId: Int,
    private val context: Context
) : WidgetSizeManager {

    /**
     * Computed on every read, so each caller queries AppWidgetManager again.
     */
    override val widgetSize: WidgetSize get() = run {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        return@run when (val clazz = appWidgetInfo.provider.className) {
            "ru.bravania.app.feature.widget.SingleCommandWidget" -> WidgetSize1X1
            "ru.bravania.app.feature.widget.SmallWidgetWithoutControls" -> WidgetSizeMedium
            "ru.bravania.app.feature.widget.BigWidgetWithoutControls" -> WidgetSizeBig
            "ru.bravania.app.feature.widget.SmallWidgetWithControls" -> WidgetSizeMedium
            "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver" -> WidgetSizeBig
            "ru.bravania.app.feature.widget.BigWidgetWithControls" -> WidgetSizeBig
            else -> throw IllegalStateException("Unsupported widget class $clazz")
        }
    }
}
