/*
 * Like the lifecycle-free base, but extends LifecycleWorker with a tag; WidgetSyncWorker builds on
 * this and passes its tag.
 */
package ru.bravania.widgetsync.domain

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import io.reactivex.Single
import ru.bravania.lib.std.lifecycle.android.LifecycleWorker

abstract class LifecycleWidgetUpdateWorker(
        tag: String,
        context: Context,
        workerParameters: WorkerParameters
) : LifecycleWorker(tag, context, workerParameters) {
    override fun getForegroundInfo(): Single<ForegroundInfo> =
            applicationContext.getForegroundInfo()
}
