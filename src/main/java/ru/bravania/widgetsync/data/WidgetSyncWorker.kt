/*
 * Runs a widget sync for one device as an expedited WorkManager job, but only while the app has no
 * foreground process; otherwise it succeeds at once. The sync result is written to the cache, and
 * then a render worker is queued in the SECOND_SYNC state. If the sync times out, a render worker
 * is queued in the FINISH state and the job still succeeds. Any other error fails the job. Each
 * run ends with stopWorker. When WorkManager stops the job, the id saved in sync storage is
 * compared with this worker's id, and a mismatch queues a FINISH render.
 */
package ru.bravania.widgetsync.data

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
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
import ru.bravania.widgetsync.domain.enqueueWork
import ru.bravania.widgetsync.domain.deviceId
import ru.bravania.widgetsync.domain.putDeviceId
import ru.bravania.widgetsync.domain.toWidgetDeviceId

/**
 * [WidgetSyncWorker] обновляет данные для виджета.
 * Запускается как expedited-задача; синхронизация выполняется только когда приложение в фоне.
 */
class WidgetSyncWorker(
        context: Context,
        params: WorkerParameters
) : LifecycleWidgetUpdateWorker(TAG, context, params), WidgetUpdatable {
    /**
     * Built lazily on first access, so the Dagger graph is created only when createWork or
     * onStopped first needs it.
     */
    private val featureComponent: WidgetSyncComponent by lazy {
        DaggerWidgetSyncComponent
                .builder()
                .scheduler(AndroidSchedulers.mainThread())
                .context(applicationContext)
                .sdkComponent(SdkManager.sdkComponent)
                .build()
    }

    /**
     * The application class must extend LifecycleApplication, or this cast throws
     * ClassCastException.
     */
    override fun getApplication(): LifecycleApplication = applicationContext as LifecycleApplication

    /**
     * with(featureComponent) gives access to syncEngine, cacheManager and uiScheduler without
     * qualifiers.
     */
    override fun createWork(): Single<Result> = with(featureComponent) {
        // In the foreground branch no sync runs and no render is queued; the job just returns
        // success.
        val initSingle = if (applicationContext.appInBackground()) {
            // Reads the id that enqueue stored with putDeviceId; this worker has no other input.
            val widgetDeviceId = inputData.deviceId.toWidgetDeviceId()
            SLog.v(TAG,"[createWork] widgetDeviceId: %s", widgetDeviceId)
            // The timeout sits after sync and doOnSuccess, so it bounds only the sync step (15 s);
            // the cache write that follows has no time limit.
            syncEngine.sync(widgetDeviceId)
                .doOnSuccess { SLog.v(TAG,"[createWork] sync succeed. timestamp: %s", it.updateTimestamp) }
                .timeout(SYNC_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, uiScheduler)
                .flatMapCompletable { item -> cacheManager.setWidgetItem(widgetDeviceId, item) }
                .andThen(Single.just(Result.success()))
                .doOnSuccess {
                    // Runs only after setWidgetItem completes, so the render worker always finds
                    // the new item in the cache.
                    WidgetRenderWorker.enqueue(
                            context = applicationContext,
                            deviceId = inputData.deviceId,
                            chainState = WidgetWorkerChainState.SECOND_SYNC,
                    )
                }
                .onErrorResumeNext { error ->
                    if (error is TimeoutException) {
                        // A timeout is not treated as a failure: rendering is moved straight to
                        // FINISH, and the error is not rethrown. Every other error goes to
                        // Single.error and reaches doOnError.
                        SLog.w(TAG,"[createWork] timeout").let {
                            WidgetRenderWorker.enqueue(
                                    context = applicationContext,
                                    deviceId = inputData.deviceId,
                                    chainState = WidgetWorkerChainState.FINISH,
                            )
                            Single.just(Result.success())
                        }
                    } else Single.error(error)
                }
                .doOnError { error -> SLog.e(TAG,"[createWork] failed: %s", error) }
                .observeOn(uiScheduler)
        } else Single
                .just(Result.success())
                .observeOn(uiScheduler)

        // doFinally runs on success, on error and on disposal, so stopWorker is called on both
        // branches.
        return@with initSingle.doFinally {
            stopWorker()
        }
    }

    override fun onStopped() {
        // This value is compared with WorkManager's UUID for this worker instance.
        val storedId = featureComponent.widgetSyncStorage.getSyncWorkerId()

        // Если сохранённый id воркера синхронизации не совпадает с текущим, запускается финальная отрисовка.
        if (storedId != id) {
            SLog.w(TAG,"[onStopped] worker %s stopped while another worker %s was in progress", storedId, id)
            SLog.report(WidgetSyncWorkerStopException())
            WidgetRenderWorker.enqueue(
                    context = applicationContext,
                    deviceId = inputData.deviceId,
                    chainState = WidgetWorkerChainState.FINISH,
            )
        }

        // Called after the mismatch handling, so the base class's stop logic runs last.
        super.onStopped()
    }

    companion object {
        /**
         * Returns the built request so the caller can read its id.
         */
        fun enqueue(context: Context, deviceId: Long): OneTimeWorkRequest {
            // The input data holds only the device id; createWork reads it back through deviceId.
            val workInfo = createExpeditedOneTimeWorkRequest(WidgetSyncWorker::class.java)
                    .setInputData(
                            Data.Builder()
                                    .putDeviceId(deviceId)
                                    .build()
                    )
                    .build()
            workInfo.enqueueWork(context, TAG)
            return workInfo
        }
    }
}

private const val TAG = "WidgetSyncWorker"
const val SYNC_TIMEOUT_IN_SECONDS = 15L
