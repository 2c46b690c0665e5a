/*
 * Runs a background widget sync over BLE as a WorkManager job, then queues the widget render
 * worker with the FINISH state. Work is done only while the app is in background: if the sync
 * engine reports the BLE device as activated, the worker waits, syncs for the device id from its
 * input data and stores the item in the cache manager. A lazily built Dagger component supplies
 * the engine, cache, storage and UI scheduler to both createWork and onStopped.
 */
package ru.bravania.widgetsync.data

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.sdk.SdkManager
import ru.bravania.widgetrender.data.WidgetRenderWorker
import ru.bravania.widgetsync.DaggerWidgetSyncComponent
import ru.bravania.widgetsync.WidgetSyncComponent
import ru.bravania.widgetsync.WidgetUpdatable
import ru.bravania.widgetsync.domain.LifecycleWidgetUpdateWorker
import ru.bravania.widgetsync.domain.WidgetWorkerChainState
import ru.bravania.widgetsync.domain.appInBackground
import ru.bravania.widgetsync.domain.createExpeditedOneTimeWorkRequest
import ru.bravania.widgetsync.domain.deviceId
import ru.bravania.widgetsync.domain.enqueueWork
import ru.bravania.widgetsync.domain.putDeviceId
import ru.bravania.widgetsync.domain.toWidgetDeviceId

internal class WidgetSyncBleWorker(context: Context, workerParameters: WorkerParameters) : LifecycleWidgetUpdateWorker(TAG, context, workerParameters), WidgetUpdatable {

    /**
     * Built on first use, so onStopped can be the first caller if createWork never ran.
     */
    private val featureComponent: WidgetSyncComponent by lazy {
        DaggerWidgetSyncComponent.builder()
            .scheduler(AndroidSchedulers.mainThread())
            .sdkComponent(SdkManager.sdkComponent)
            .context(applicationContext)
            .build()
    }

    override fun getApplication(): LifecycleApplication = applicationContext as LifecycleApplication

    override fun createWork(): Single<Result> = with(featureComponent) {
            // In foreground nothing is synced and no render worker is queued; the result is an
            // immediate success.
            val result = if (applicationContext.appInBackground()) {
                val widgetDeviceId = inputData.deviceId.toWidgetDeviceId()
                SLog.v(TAG, "[createWork] widgetDeviceId: %s", widgetDeviceId)

                // The timeout wraps both the timer and the sync, so with BLE_INITIATION_TIMEOUT =
                // 5 the whole chain gets 15 seconds: 5 are spent waiting, leaving about 10 for the
                // sync. A device that is not activated skips straight to success and rendering.
                syncEngine
                    .isBleDeviceActivated()
                    .doOnSuccess { SLog.v(TAG, "[createWork] ble device activated = %s", it) }
                    .flatMapCompletable { activated ->
                        if (activated) {
                            // Give the BLE connection time to come up before syncing
                            Single.timer(BLE_INITIATION_TIMEOUT, TimeUnit.SECONDS, uiScheduler)
                                .flatMap { syncEngine.sync(widgetDeviceId) }
                                .timeout(BLE_INITIATION_TIMEOUT * 3, TimeUnit.SECONDS, uiScheduler)
                                .flatMapCompletable { item -> cacheManager.setWidgetItem(widgetDeviceId, item) }
                        } else Completable.complete()
                    }
                    .andThen(Single.just(Result.success()))
                    .doOnSuccess { WidgetRenderWorker.enqueue(applicationContext, inputData.deviceId, WidgetWorkerChainState.FINISH) }
                    .onErrorResumeNext {
                        // Only a timeout becomes success. Rendering is queued here because the
                        // doOnSuccess above never ran. Any other error fails the work and is
                        // logged below.
                        when (it) {
                            is TimeoutException -> {
                                SLog.w(TAG, "[createWork] timeout")
                                WidgetRenderWorker.enqueue(applicationContext, inputData.deviceId, WidgetWorkerChainState.FINISH)
                                Single.just(Result.success())
                            }
                            else -> Single.error(it)
                        }
                    }
                    .doOnError { SLog.e(TAG, "[createWork] failed: %s", it) }
                    .observeOn(uiScheduler)
            } else Single.just(Result.success()).observeOn(uiScheduler)

            // Runs stopWorker whether the result succeeds, fails or is disposed.
            result.doFinally { stopWorker() }
        }

    override fun onStopped() {
        val syncBleWorkerId = featureComponent.widgetSyncStorage.getSyncBleWorkerId()
        // A mismatch means the stored id belongs to another BLE worker; it is logged and reported
        // but does not change what follows.
        if (syncBleWorkerId != id) {
            SLog.w(TAG, "[onStopped] worker %s stopped while another worker %s was in progress", syncBleWorkerId, id)
            SLog.report(WidgetSyncBleWorkerStopException())
        }
        // Rendering is queued on every stop, so the chain still reaches FINISH when the sync is
        // cut short.
        WidgetRenderWorker.enqueue(applicationContext, inputData.deviceId, WidgetWorkerChainState.FINISH)
        super.onStopped()
    }

    companion object {
        /**
         * Builds an expedited request carrying the device id, enqueues it under TAG and returns it
         * to the caller.
         */
        fun enqueue(context: Context, deviceId: Long): OneTimeWorkRequest = createExpeditedOneTimeWorkRequest(WidgetSyncBleWorker::class.java)
            .setInputData(Data.Builder().putDeviceId(deviceId).build())
            .build()
            .also { it.enqueueWork(context, TAG) }
    }
}

private const val TAG = "WidgetSyncBleWorker"
/**
 * In seconds; used as the delay before syncing and, tripled, as the timeout for the whole sync.
 */
private const val BLE_INITIATION_TIMEOUT = 5L
