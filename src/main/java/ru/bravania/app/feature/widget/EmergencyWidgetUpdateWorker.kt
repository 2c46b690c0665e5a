/*
 * WorkManager job that broadcasts the emergency widget's custom update action to that widget's
 * provider class, with its current widget ids. Every error becomes Result.failure.
 */
package ru.bravania.app.feature.widget

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.bravania.lib.log.SLog

internal class EmergencyWidgetUpdateWorker(context: Context, workerParams: WorkerParameters) :
        RxWorker(context, workerParams) {
    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            // Class.forName inside createWidgetUpdateIntent throws if the class is absent, which
            // ends as failure rather than a crash.
            val emergencyWidgetIntent = applicationContext.createWidgetUpdateIntent(
                    "ru.bravania.app.feature.emergencywidget.EmergencyAppWidget",
                    "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"
            )
            applicationContext.sendBroadcast(emergencyWidgetIntent)
        }.map {
            Result.success()
        }.timeout(3L, TimeUnit.SECONDS).doOnError { exception ->
            if (exception is TimeoutException) {
                // Only a run past 3 seconds is reported; other errors just fail.
                SLog.report(GetWidgetIdsTimeoutException())
            }
        }.onErrorReturnItem(Result.failure())
    }
}
