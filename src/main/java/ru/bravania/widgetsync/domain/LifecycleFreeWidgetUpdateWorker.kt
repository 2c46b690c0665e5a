/*
 * An RxWorker base that hands getForegroundInfo to a Context extension, so widget workers can run
 * expedited without a lifecycle.
 */
package ru.bravania.widgetsync.domain

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

abstract class LifecycleFreeWidgetUpdateWorker(
        context: Context,
        workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {
    override fun getForegroundInfo(): Single<ForegroundInfo> =
            applicationContext.getForegroundInfo()
}
