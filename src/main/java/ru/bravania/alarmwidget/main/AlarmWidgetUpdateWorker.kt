/*
 * Abstract RxWorker base for widget updates: foreground info comes from
 * applicationContext.getForegroundInfo(), and onStopped logs the work id and stop flag under the
 * tag each subclass passes in.
 */
package ru.bravania.alarmwidget.main

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import ru.bravania.lib.log.SLog

abstract class AlarmWidgetUpdateWorker(
    private val tag: String,
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return applicationContext.getForegroundInfo()
    }

    override fun onStopped() {
        super.onStopped()
        SLog.v(tag, "[onStopped] id: %s, isStopped: %s", id, isStopped)
    }

}
