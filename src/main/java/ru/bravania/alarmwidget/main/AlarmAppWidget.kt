/*
 * Home-screen widget provider for alarms that routes system widget events into the Dagger feature
 * component. Each callback that has work to do builds a fresh component from its context and calls
 * alarmWidgetManager. onUpdate and an ACTION_UPDATE_WIDGET broadcast trigger a full update, and a
 * size change triggers a re-render from cache. Once no widgets remain, the background worker is
 * cancelled. onEnabled, onDisabled and onRestored only log.
 */
package ru.bravania.alarmwidget.main

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.bravania.alarmwidget.main.render.getAppWidgetIds
import ru.bravania.alarmwidget.main.sync.di.AlarmWidgetSyncComponent
import ru.bravania.alarmwidget.main.sync.di.DaggerAlarmWidgetSyncComponent
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.SdkManager

/**
 * Custom broadcast action that onReceive treats as a request for a full update.
 */
const val ACTION_UPDATE_WIDGET = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_UPDATE"

const val ACTION_NEW_ALARM = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_NEW_ALARM"

const val ACTION_EDIT_ALARM = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_EDIT_ALARM"

/**
 * Creates a new component on each call; the widget callbacks call it when needed rather than
 * keeping one.
 */
fun Context.buildFeatureComponent(): AlarmWidgetSyncComponent = DaggerAlarmWidgetSyncComponent
    .builder()
    .sdkComponent(SdkManager.sdkComponent)
    .context(this)
    .build()

private const val TAG = "AlarmAppWidget"

/**
 * Реализация AppWidget
 */
class AlarmAppWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        SLog.i(
            TAG,
            "[onUpdate] context: %s appWidgetManager: %s appWidgetIds: %s",
            context,
            appWidgetManager,
            appWidgetIds?.contentToString()
        )
        context.buildFeatureComponent().alarmWidgetManager.update()
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        SLog.v(TAG, "[onReceive] intent: %s", intent)
        if (intent.action == ACTION_UPDATE_WIDGET) {
            // Forcibly update widget
            context.buildFeatureComponent().alarmWidgetManager.update()
        }
        // Runs for every action, so the standard widget broadcasts still reach onUpdate, onDeleted
        // and the other callbacks; the custom action gets no extra handling there.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        SLog.v(TAG, "[onEnabled] context: %s", context)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        SLog.v(TAG, "[onDisabled] context: %s", context)
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        SLog.v(
            TAG,
            "[onRestored] context: %s, oldWidgetIds: %s, newWidgetIds: %s",
            context,
            oldWidgetIds,
            newWidgetIds
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        SLog.v(TAG, "[onDeleted] context: %s, appWidgetIds: %s", context, appWidgetIds)
        context?.apply {
            val existAppWidgets = getAppWidgetIds()
            val countOfAppWidget = existAppWidgets?.size
            // countOfAppWidget is null when getAppWidgetIds gives null, and null is not 0, so the
            // worker is cancelled only when the list is known to be empty: a size of 2 keeps it
            // running, while a size of 0 cancels it.
            if (countOfAppWidget == 0) {
                buildFeatureComponent().alarmWidgetManager.cancelInfinitePendingWorker()
            }
        }
    }

    /**
     * При изменении размеров перерисовываем виджет из кэша
     **/
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        SLog.v(
            TAG,
            "[onAppWidgetOptionsChanged] context: %s, appWidgetManager: %s, appWidgetId: %s, newOptions: %s",
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
        // A null context skips the re-render; only the resized widget's id is redrawn, from cached
        // data rather than a fresh update.
        context?.buildFeatureComponent()?.alarmWidgetManager?.renderFromCache(appWidgetId)
    }
}
