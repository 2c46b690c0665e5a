/*
 * Implements AlarmWidgetManager by delegating each call to AlarmRenderWorker's static helpers,
 * using the stored context.
 */
package ru.bravania.alarmwidget.main.sync

import android.content.Context

import ru.bravania.alarmwidget.main.render.AlarmRenderWorker
import ru.bravania.lib.log.SLog

private const val TAG = "AlarmWidgetManager"

class AlarmWidgetManagerImpl(
    private val context: Context
) : AlarmWidgetManager {

    override fun update() {
        SLog.v(TAG, "[update] no args")
        // The infinite pending worker is ensured before the one-off render is enqueued.
        AlarmRenderWorker.enqueueInfinitePendingIfNeeded(context)
        AlarmRenderWorker.enqueue(context)
    }

    override fun cancelInfinitePendingWorker() {
        SLog.v(TAG, "[cancelInfinitePendingWorker] no args")
        AlarmRenderWorker.deleteInfinitePendingWorker(context)
    }

    override fun renderFromCache(appWidgetId: Int) {
        SLog.v(TAG, "[renderFromCache] no args")
        // Unlike AlarmSyncWorker's call, this one passes the widget id to finish.
        AlarmRenderWorker.finish(context, appWidgetId)
    }
}
