/*
 * Gives each widget collection an AlarmListFactory, reading small mode from the "widgetSmall"
 * extra, which defaults to false.
 */
package ru.bravania.alarmwidget.main.listgeneration

import android.content.Intent
import android.widget.RemoteViewsService

class WidgetAdapter : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return AlarmListFactory(
            applicationContext,
            intent?.getBooleanExtra("widgetSmall", false) ?: false)
    }
}
