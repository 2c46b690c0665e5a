/*
 * Renders the alarm list into the widget and can continue a render-then-sync chain of workers.
 * createWork reads the chain state and an optional widget id from the input data. It loads alarms
 * through the lazily built Dagger component, maps them to the view model and renders them either
 * for one widget or for all. Afterwards it may enqueue AlarmSyncWorker. The companion builds START
 * and FINISH requests as unique work under TAG, and it creates or cancels a far-delayed request
 * named INFINITE_PENDING.
 */
package ru.bravania.alarmwidget.main.render

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.bravania.alarmwidget.main.AlarmWidgetUpdateWorker
import ru.bravania.alarmwidget.main.enqueueUnique
import ru.bravania.alarmwidget.main.enqueueUniquePending
import ru.bravania.alarmwidget.main.listgeneration.mapToView
import ru.bravania.alarmwidget.main.model.AlarmWorkerChainState
import ru.bravania.alarmwidget.main.render.di.AlarmWidgetRenderComponent
import ru.bravania.alarmwidget.main.render.di.DaggerAlarmWidgetRenderComponent
import ru.bravania.alarmwidget.main.sync.AlarmSyncWorker
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.SdkManager

/**
 * Worker that renders alarm list within widget.
 *
 * When [AlarmWorkerChainState.START] input parameter is passed, renders the alarm list and then
 * enqueues next [AlarmSyncWorker].
 *
 * When [AlarmWorkerChainState.FINISH] input parameter is passed, renders the alarm list and
 * finishes the chain of workers.
 */
class AlarmRenderWorker(
    context: Context,
    params: WorkerParameters
) : AlarmWidgetUpdateWorker(TAG, context, params) {

    /**
     * Represents worker scope.
     */
    private val featureComponent: AlarmWidgetRenderComponent by lazy {
        // Built on first access, so each worker instance gets its own component from the shared
        // SDK component.
        DaggerAlarmWidgetRenderComponent.builder()
            .sdkComponent(SdkManager.sdkComponent)
            .context(applicationContext)
            .build()
    }

    /**
     * Result.success is emitted only after rendering completes, and an error from loading or
     * rendering reaches the returned Single. doFinally runs on completion, error and disposal, so
     * the next sync worker is enqueued even when rendering fails.
     */
    override fun createWork(): Single<Result> {
        val appWidgetId = inputData.getInt(KEY_APP_WIDGET_ID, INVALID_APP_WIDGET_ID)
        // A missing key or any value other than "FINISH" counts as updating. For example, the
        // request from enqueueInfinitePendingIfNeeded carries no input data and would run as
        // START.
        val updating = inputData.getString(KEY_CHAIN_STATE) != AlarmWorkerChainState.FINISH.name // Start by default.
        SLog.v(TAG, "[createWork] updating: %s", updating)

        return featureComponent.alarmWidgetInteractor.getAlarmList()
            .map { it.mapToView() }
            .flatMapCompletable {
                // Only finish() can supply a real widget id; enqueue() always writes -1, so START
                // requests take the render(it, updating) branch.
                if (appWidgetId != INVALID_APP_WIDGET_ID) {
                    featureComponent.alarmWidgetRenderer.renderCached(it, appWidgetId)
                } else {
                    featureComponent.alarmWidgetRenderer.render(it, updating)
                }
            }
            .doOnComplete { SLog.v(TAG, "[createWork] completed") }
            .doOnError { SLog.e(TAG, "[createWork] failed: %s", it) }
            .doFinally { enqueueNextWorkerIfNeeded(updating) }
            .andThen(Single.just(Result.success()))
    }

    /**
     * Enqueuing AlarmSyncWorker here continues the chain; with FINISH nothing is scheduled and the
     * chain ends.
     */
    private fun enqueueNextWorkerIfNeeded(updating: Boolean) {
        if (updating) {
            AlarmSyncWorker.enqueue(applicationContext)
        } else {
            SLog.v(TAG, "[enqueueNextWorkerIfNeeded] finishing work")
        }
    }

    companion object {
        private const val TAG = "AlarmRenderWorker"

        /**
         * Enqueues new [AlarmRenderWorker] that will use [AlarmWorkerChainState.START] chain state.
         */
        fun enqueue(context: Context): Operation = OneTimeWorkRequest
            .Builder(AlarmRenderWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .createWorkData(AlarmWorkerChainState.START)
            .build()
            .enqueueUnique(context, TAG)

        /**
         * Enqueues new [AlarmRenderWorker] that will use [AlarmWorkerChainState.FINISH] chain state
         * (will not enqueue the next worker of the chain).
         */
        fun finish(context: Context, appWidgetId: Int = INVALID_APP_WIDGET_ID): Operation = OneTimeWorkRequest
            .Builder(AlarmRenderWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .createWorkData(
                AlarmWorkerChainState.FINISH,
                appWidgetId
            )
            .build()
            .enqueueUnique(context, TAG)

        /**
         * The 36,500-day initial delay keeps this request pending without running in practice. It
         * has no input data, so if it ever ran it would behave as START.
         */
        fun enqueueInfinitePendingIfNeeded(context: Context) {
            OneTimeWorkRequest.Builder(AlarmRenderWorker::class.java)
                .setInitialDelay(36_500, TimeUnit.DAYS).build()
                .enqueueUniquePending(context, INFINITE_PENDING)
        }

        /**
         * Cancels only the pending request enqueued by enqueueInfinitePendingIfNeeded, by its
         * unique name.
         */
        fun deleteInfinitePendingWorker(context: Context): Operation =
            WorkManager.getInstance(context)
                .cancelUniqueWork(INFINITE_PENDING)
    }
}
