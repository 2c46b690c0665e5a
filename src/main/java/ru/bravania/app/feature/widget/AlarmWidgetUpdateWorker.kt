/*
 * WorkManager job that sends the platform widget-update broadcast, with the current widget ids, to
 * the alarm widget's provider class.
 */
package ru.bravania.app.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.bravania.lib.log.SLog

internal class AlarmWidgetUpdateWorker(context: Context, workerParams: WorkerParameters) :
        RxWorker(context, workerParams) {
    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            // Class.forName inside this throws when the class is absent, and that error, like any
            // other, ends as Result.failure.
            val alarmWidgetIntent = applicationContext.createWidgetUpdateIntent(
                    "ru.bravania.alarmwidget.main.AlarmAppWidget", AppWidgetManager.ACTION_APPWIDGET_UPDATE
            )
            applicationContext.sendBroadcast(alarmWidgetIntent)
        }.map {
            Result.success()
        }.timeout(3L, TimeUnit.SECONDS).doOnError { exception ->
            if (exception is TimeoutException) {
                // Only a run past 3 seconds is reported.
                SLog.report(GetWidgetIdsTimeoutException())
            }
        }.onErrorReturnItem(Result.failure())
    }
}
