/*
 * Serves the widget's remote list by handing back a CommandListFactory bound to the widget id
 * carried in the service intent.
 */
package ru.bravania.app.feature.emergencywidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService

class WidgetAdapter : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        // A null intent or a missing extra gives INVALID_APPWIDGET_ID.
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        return CommandListFactory(applicationContext, appWidgetId)
    }
}
