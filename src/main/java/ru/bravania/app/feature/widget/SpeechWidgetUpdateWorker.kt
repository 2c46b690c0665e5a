/*
 * Sends one broadcast asking a home-screen widget provider to refresh, and turns the outcome into
 * a WorkManager result. The intent is built from a provider class name and the update action.
 */
package ru.bravania.app.feature.widget

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.bravania.lib.log.SLog

class SpeechWidgetUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        val widgetProvider = "ru.bravania.app.speechwidget.SpeechAppWidget"
        val updateAction = "android.appwidget.action.APPWIDGET_UPDATE"
        // fromCallable defers the broadcast until WorkManager subscribes. If no value arrives
        // within three seconds, or the send throws, the chain ends with Result.failure rather than
        // an error.
        return Single
            .fromCallable {
                applicationContext.sendBroadcast(
                    applicationContext.createWidgetUpdateIntent(widgetProvider, updateAction)
                )
            }
            .map { Result.success() }
            .timeout(3L, TimeUnit.SECONDS)
            .doOnError { error ->
                if (error is TimeoutException) {
                    // Only timeouts are reported; other errors still yield failure but are not
                    // logged.
                    SLog.report(GetWidgetIdsTimeoutException())
                }
            }
            .onErrorReturnItem(Result.failure())
    }

}
