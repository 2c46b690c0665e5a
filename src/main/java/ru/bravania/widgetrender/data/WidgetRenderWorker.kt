/*
 * A WorkManager worker that redraws the home-screen widgets of one device, whose id is read from
 * its input data, and then moves a multi-step sync chain forward. createWork reads an optional
 * update reason and may reset cached update flags. It then calls render, which loads the cached
 * widget item, prunes cached widget ids that the launcher no longer reports, draws and caches the
 * item, and finally calls enqueueNextWorkerIfNeeded. That step uses the chain state to enqueue the
 * next sync worker or, on FINISH, to start rendering the next device that has not been updated.
 * The companion builds the one-time and periodic requests that carry the device id and chain
 * state.
 */
package ru.bravania.widgetrender.data

import android.content.Context

import androidx.work.Data
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Arrays

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.widgetrender.DaggerWidgetRenderComponent
import ru.bravania.widgetrender.WidgetRenderComponent
import ru.bravania.widgetrender.utils.ImageLoaderImpl
import ru.bravania.widgetsync.WidgetUpdatable
import ru.bravania.widgetsync.data.WidgetSyncBleWorker
import ru.bravania.widgetsync.data.WidgetSyncWorker
import ru.bravania.widgetsync.domain.LifecycleFreeWidgetUpdateWorker
import ru.bravania.widgetsync.domain.WidgetWorkerChainState
import ru.bravania.widgetsync.domain.appInBackground
import ru.bravania.widgetsync.domain.createExpeditedOneTimeWorkRequest
import ru.bravania.widgetsync.domain.createPeriodicWorkRequest
import ru.bravania.widgetsync.domain.enqueuePeriodicWork
import ru.bravania.widgetsync.domain.enqueueWork
import ru.bravania.widgetsync.domain.deviceId
import ru.bravania.widgetsync.domain.putDeviceId
import ru.bravania.widgetsync.domain.toWidgetDeviceId
import ru.bravania.widgetsync.getAppWidgetIds

/**
 * Render widgets by device id.
 */
class WidgetRenderWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleFreeWidgetUpdateWorker(context, workerParameters),
    WidgetUpdatable {

    /**
     * Built once, on first access. A run whose update reason skips rendering touches it only for
     * the flag reset.
     */
    private val featureComponent: WidgetRenderComponent by lazy {
        DaggerWidgetRenderComponent
            .builder()
            .scheduler(AndroidSchedulers.mainThread())
            .imageLoader(ImageLoaderImpl())
            .sdkComponent(SdkManager.sdkComponent)
            .context(applicationContext)
            .build()
    }

    /**
     * Defer makes the input reads and branch choices happen at subscription time. For example, a
     * reason of PERIODICALLY resets flags and then renders, any other non-null reason resets flags
     * and returns success without rendering, and null skips the reset and renders.
     */
    override fun createWork() = Single.defer {
        val id = inputData.deviceId.toWidgetDeviceId()
        SLog.v(TAG, "[createWork] widgetDeviceId: %s", id)

        // Despite its name, this holds the update reason name, which only requests from
        // enqueuePeriodic put in.
        val isPeriodic = inputData.getString(KEY_UPDATE_REASON)
        val resetWidgetsFlag =
            if (isPeriodic != null) {
                // resetUpdateStatus may yield null, so the elvis falls back to an already
                // completed step.
                featureComponent.cacheManager.resetUpdateStatus(applicationContext.getAppWidgetIds())
                    ?: Completable.complete()
            } else Completable.complete()

        val render =
            if (isPeriodic == null || isPeriodic == AppSettings.Widget.UpdateReason.PERIODICALLY.name || isPeriodic == AppSettings.Widget.UpdateReason.COMBINED.name) {
                render(featureComponent, id)
            } else {
                Single.just(Result.success())
            }

        // The render chain subscribes only after the reset completes. If the reset fails,
        // rendering is skipped and the Single errors.
        resetWidgetsFlag.andThen(render)
    }

    private fun render(
        component: WidgetRenderComponent,
        widgetDeviceId: WidgetDeviceId
    ): Single<Result> {
        // This is null for requests that never set a chain state. isUpdating and
        // enqueueNextWorkerIfNeeded then treat the run as a plain render with no follow-up work.
        val chainState = inputData.getString(KEY_CHAIN_STATE)
        SLog.v(TAG, "[render] chainState: %s", chainState)

        val appWidgetIds = applicationContext.getAppWidgetIds()
        // Only the first step of the chain is gated. Other states render even with no widgets or
        // with the app in the foreground.
        if (chainState == WidgetWorkerChainState.FIRST_SYNC.name) {
            // on first sync skip rendering when there are no widgets or the app is in foreground
            if (appWidgetIds.isEmpty()) return Single.just(Result.success())
            if (!applicationContext.appInBackground()) return Single.just(Result.success())
        }

        // The cached item is observed on the component's UI scheduler, so the pruning and
        // rendering below run there.
        return component.cacheManager.getWidgetItem(widgetDeviceId)
            .observeOn(featureComponent.uiScheduler)
            .flatMapCompletable { widgetItem ->
                val appWidgetIdsSingle = component.cacheManager.getAppWidgetIds(inputData.deviceId)

                appWidgetIdsSingle
                    .flatMap { widgetAppIds ->
                        val difference = widgetAppIds.subtract(appWidgetIds.toSet()).toIntArray()

                        if (difference.isNotEmpty()) {
                            component.cacheManager.deleteWidgets(difference)
                                .andThen(component.cacheManager.getAppWidgetIds(inputData.deviceId))
                        } else {
                            Single.just(widgetAppIds)
                        }
                    }
                    .flatMapCompletable { widgetAppIds ->
                    renderAndCacheData(
                        component,
                        widgetDeviceId,
                        widgetItem,
                        chainState,
                        widgetAppIds
                    )
                }
            }
            .andThen(enqueueNextWorkerIfNeeded(component, widgetDeviceId, chainState))
            .andThen(Single.just(Result.success()))
    }

    /**
     * Only logs the stop, after the base handling.
     */
    override fun onStopped() {
        super.onStopped()
        SLog.v(TAG, "[onStopped] id: %s, isStopped: %s", id, isStopped)
    }

    /**
     * Render widgets
     */
    private fun renderAndCacheData(
        component: WidgetRenderComponent,
        widgetDeviceId: WidgetDeviceId,
        item: WidgetItem,
        chainState: String?,
        appWidgetIds: IntArray
    ): Completable {
        // The item is written to the cache only after render completes. The error hook logs and
        // reports the failure but does not swallow it, so it still reaches render's caller.
        return component.renderer
            .render(widgetDeviceId, item, isUpdating(chainState), appWidgetIds)
            .doOnSubscribe {
                SLog.v(
                    TAG,
                    "[renderAndCacheData] widgetDeviceId: %s, appWidgetIds: %s",
                    widgetDeviceId,
                    Arrays.toString(appWidgetIds)
                )
            }
            .doOnComplete { SLog.v(TAG, "[renderAndCacheData] render complete") }
            .andThen(component.cacheManager.setWidgetItem(widgetDeviceId, item))
            .doOnError { throwable ->
                SLog.e(TAG, "[renderAndCacheData] failed: %s", throwable)
                SLog.report(throwable)
            }
    }

    /**
     * This is true for FIRST_SYNC and SECOND_SYNC, and false for FINISH, null or any other string.
     */
    private fun isUpdating(chainState: String?): Boolean =
        chainState == WidgetWorkerChainState.FIRST_SYNC.name
                || chainState == WidgetWorkerChainState.SECOND_SYNC.name

    /**
     * Function responsible to enqueue next work based on current chainState.
     */
    private fun enqueueNextWorkerIfNeeded(
        component: WidgetRenderComponent,
        widgetDeviceId: WidgetDeviceId,
        chainState: String?
    ): Completable = when (chainState) {
        // The returned request id is stored in widgetSyncStorage after enqueuing.
        WidgetWorkerChainState.FIRST_SYNC.name -> Completable.fromAction {
            val request = WidgetSyncWorker.enqueue(applicationContext, inputData.deviceId)
            component.widgetSyncStorage.setSyncWorkerId(request.id)
        }
        // This does the same as the FIRST_SYNC branch, but enqueues through WidgetSyncBleWorker
        // and stores the id under its own setter.
        WidgetWorkerChainState.SECOND_SYNC.name -> Completable.fromAction {
            val request = WidgetSyncBleWorker.enqueue(applicationContext, inputData.deviceId)
            component.widgetSyncStorage.setSyncBleWorkerId(request.id)
        }
        // While a widget command is in progress, the device is left not updated and no next device
        // is enqueued. doFinally clears the sync storage whether this completes or fails.
        WidgetWorkerChainState.FINISH.name -> {
            component.cacheManager.getWidgetItem(widgetDeviceId)
                .flatMapCompletable { widgetItem ->
                    if (widgetItem.isWidgetCommandInProgress()) {
                        Completable.complete()
                    } else {
                        markUpdatedAndEnqueueNextDeviceUpdate(component)
                    }
                }
                .doFinally { component.widgetSyncStorage.clear() }
        }
        else -> Completable.complete()
    }

    /**
     * Marks the current device as updated, then asks the cache for the first device not yet
     * updated and enqueues a FIRST_SYNC render for it. Any error in this chain, including from the
     * marking step, is logged as finishing and turned into completion, so the chain simply ends.
     */
    private fun markUpdatedAndEnqueueNextDeviceUpdate(component: WidgetRenderComponent) =
        component.cacheManager
            .setDeviceIdUpdated(inputData.deviceId, true)
            .andThen(component.cacheManager.getFirstNotUpdatedDeviceId())
            .doOnSuccess { deviceId ->
                SLog.v(
                    TAG,
                    "[markUpdatedAndEnqueueNextDeviceUpdate] new deviceId: %s; enqueue work",
                    deviceId.toWidgetDeviceId()
                )
                // The returned Operation is not awaited.
                enqueue(applicationContext, deviceId, WidgetWorkerChainState.FIRST_SYNC)
            }
            .ignoreElement()
            .onErrorResumeNext {
                SLog.v(
                    TAG,
                    "[markUpdatedAndEnqueueNextDeviceUpdate] deviceId: %s; finishing work",
                    inputData.deviceId
                )
                Completable.complete()
            }

    companion object {
        /**
         * Used as the log tag, as the name passed to enqueueWork, and with POSTFIX_PERIODIC
         * appended as the periodic work name, giving "WidgetRenderWorker_periodic".
         */
        private const val TAG = "WidgetRenderWorker"

        /**
         * Enqueue expedited one-time work request under [TAG].
         */
        fun enqueue(
            context: Context,
            deviceId: Long,
            chainState: WidgetWorkerChainState
        ): Operation =
            createExpeditedOneTimeWorkRequest(WidgetRenderWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putDeviceId(deviceId)
                        .putChainState(chainState)
                        .build()
                )
                .build()
                .enqueueWork(context, TAG)

        /**
         * The update reason added here is what makes createWork reset update flags and pick
         * whether to render.
         */
        fun enqueuePeriodic(
            context: Context,
            deviceId: Long,
            chainState: WidgetWorkerChainState,
            updateReason: AppSettings.Widget.UpdateReason
        ): Operation =
            createPeriodicWorkRequest(WidgetRenderWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putDeviceId(deviceId)
                        .putChainState(chainState)
                        .putString(KEY_UPDATE_REASON, updateReason.name)
                        .build()
                )
                .build()
                .enqueuePeriodicWork(context, "${TAG}${POSTFIX_PERIODIC}")

        /**
         * Uses the same unique name as enqueuePeriodic. Returns null when no WorkManager instance
         * can be obtained.
         */
        fun cancelPeriodicWork(context: Context): Operation? =
            requireWorkManagerInstance(context)
                ?.cancelUniqueWork("${TAG}$POSTFIX_PERIODIC")

        /**
         * WorkManager.getInstance throws when WorkManager is not initialised. That failure is
         * logged and turned into null instead of propagating.
         */
        private fun requireWorkManagerInstance(context: Context): WorkManager? =
            runCatching { WorkManager.getInstance(context) }
                .onFailure { e ->
                    SLog.e(TAG, e, "[requireInstance] cannot get WorkManager.getInstance. %s", e)
                }
                .getOrNull()
    }
}
