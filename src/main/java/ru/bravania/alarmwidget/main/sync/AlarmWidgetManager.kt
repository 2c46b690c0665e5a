/*
 * Widget operations: refresh, cancel the pending render worker, redraw from cache.
 */
package ru.bravania.alarmwidget.main.sync

interface AlarmWidgetManager {

    fun update()

    fun cancelInfinitePendingWorker()

    fun renderFromCache(appWidgetId: Int)
}
