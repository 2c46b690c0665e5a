/*
 * Base for widget-update workers built on LifecycleWorker: it supplies the application, cast from
 * applicationContext, and gets foreground info from applicationContext.getForegroundInfo().
 */
package ru.bravania.alarmwidget.main

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import io.reactivex.Single
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.lifecycle.android.LifecycleWorker

abstract class AlarmWidgetUpdateLifecycleWorker(
    tag: String,
    context: Context,
    params: WorkerParameters
) : LifecycleWorker(tag, context, params) {

    /**
     * Throws ClassCastException if the application class does not implement LifecycleApplication.
     */
    override fun getApplication(): LifecycleApplication = applicationContext as LifecycleApplication

    override fun getForegroundInfo(): Single<ForegroundInfo> {
        return applicationContext.getForegroundInfo()
    }

}
