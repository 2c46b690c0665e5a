/*
 * Shared widget provider for the app's device widgets. Every platform callback is logged. Updates
 * and option changes are passed to AppWidgetKit as an OS sync for the affected ids. Subclasses
 * only choose the widgetType. AppWidgetKit.init must run first, since update reads its lateinit
 * component.
 */
package ru.bravania.app.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import ru.bravania.lib.log.SLog
import ru.bravania.widgetrender.domain.WidgetType

/**
 * Shared by every subclass, so log lines don't say which provider class wrote them.
 */
private const val TAG = "AppWidgetUpdateReceiver"

abstract class BaseWidgetUpdateReceiver : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Super dispatches the broadcast to onUpdate, onDeleted and the other callbacks below, so
        // they run and log before this line.
        super.onReceive(context, intent)
        SLog.i(TAG, "[onReceive] context: %s, intent = %s", context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        SLog.i(TAG, "[onUpdate] context: %s, appWidgetManager: %s, appWidgetIds: %s", context, appWidgetManager, appWidgetIds?.contentToString())
        // A null ids array from the host triggers no sync.
        appWidgetIds?.let { widgetIds ->
            AppWidgetKit.update("ru.bravania.widgetsync.SYNC_FROM_OS", widgetIds)
        }
    }

    override fun peekService(myContext: Context?, service: Intent?): IBinder {
        SLog.i(TAG, "[peekService] myContext: %s, service: %s", myContext, service)
        return super.peekService(myContext, service)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        SLog.i(TAG, "[onAppWidgetOptionsChanged] context: %s, appWidgetManager: %s, appWidgetId: %s, newOptions: %s", context, appWidgetManager, appWidgetId, newOptions)

        if (newOptions != null) {
            // Each option is logged on its own line. A failure while reading the bundle is logged
            // and does not stop the sync below.
            @Suppress("TooGenericExceptionCaught")
            try {
                newOptions.keySet()?.forEach { key ->
                    SLog.i(TAG, "[onAppWidgetOptionsChanged] key: %s, value: %s", key, newOptions.get(key))
                }
            } catch (e: Throwable) {
                SLog.e(TAG, "[onAppWidgetOptionsChanged] failed: %s", e)
            }
        }
        
        // Runs even when newOptions is null, so any size or option change resyncs that one widget.
        AppWidgetKit.update("ru.bravania.widgetsync.SYNC_FROM_OS", intArrayOf(appWidgetId))
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        SLog.i(TAG, "[onRestored] context: %s, oldWidgetIds: %s, newWidgetIds: %s", context, oldWidgetIds, newWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        SLog.i(TAG, "[onEnabled] context: %s", context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        SLog.i(TAG, "[onDisabled] context: %s", context)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        SLog.i(TAG, "[onDeleted] context: %s, appWidgetIds: %s", context, appWidgetIds?.contentToString())
    }

    /**
     * Each concrete provider sets this to its fixed WidgetType.
     */
    abstract val widgetType: WidgetType
}
