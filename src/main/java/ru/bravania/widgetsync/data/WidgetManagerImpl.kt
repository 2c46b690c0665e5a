/*
 * Keeps home-screen widgets in sync with the SDK's widget state and schedules their rendering.
 * Each public update method acts only when widgets exist and context.appInBackground() is true,
 * and then runs one deferred chain: apply any stored priority device ID, register unseen widget
 * IDs, reset their update status, record statistics and the update-gap check, then fetch app
 * settings and enqueue one-off and periodic WidgetRenderWorker jobs. The three overloads differ in
 * where the widget IDs and the device ID come from. The only shared state is a private
 * SharedPreferences file holding the last update time, which is read and overwritten on every
 * completed chain.
 */
package ru.bravania.widgetsync.data

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.PowerManager
import androidx.core.content.edit
import androidx.core.net.ConnectivityManagerCompat
import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.AppSettings.Widget.UpdateReason
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdSameAsInApp
import ru.bravania.widgetrender.data.WidgetRenderWorker
import ru.bravania.widgetsync.getAppWidgetIds
import ru.bravania.widgetsync.domain.appInBackground
import ru.bravania.widgetsync.domain.WidgetManager
import ru.bravania.widgetsync.domain.WidgetWorkerChainState

internal class WidgetManagerImpl(
    private val context: Context,
    private val timeProvider: TimeProvider,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val scheduler: Scheduler,
) : WidgetManager {

    /**
     * Opened on first access; in this class it is used only for KEY_LAST_UPDATE_TIME.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val widgetInteractor by lazy { SdkManager.sdkComponent.widgetInteractor }

    private val deviceUpdatePriorityStorage by lazy { DeviceUpdatePriorityStorageImpl(context) }

    /**
     * If [deviceUpdatePriorityStorage] holds a priority device ID, passes it to [widgetInteractor]
     * and clears the storage once that completes. Otherwise completes immediately.
     */
    private fun checkUpdatePriority(): Completable {
        return Completable
            .defer {
                val priorityDeviceIdToUpdate = deviceUpdatePriorityStorage.getPriorityDeviceId()

                if (priorityDeviceIdToUpdate != null) {
                    widgetInteractor.value
                        .setPriorityDeviceIdToUpdate(deviceId = priorityDeviceIdToUpdate)
                        .doOnComplete {
                            deviceUpdatePriorityStorage.clear()
                        }
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Reports a WidgetLongerUpdateException when at least an hour has passed since the previous
     * call, then stores the current time regardless. For example, a stored 1,000,000 and a current
     * 4,600,000 give a gap of 3,600,000, which equals MILLIS_IN_HOUR, so it reports. The gap is
     * measured between successive completed update chains, not between actual renders.
     */
    private fun logWidgetUpdateTimeIfNeeded() {
        val currentTime = timeProvider.now
        // Defaults to 0 when nothing is stored; the first call ever only records the time and does
        // not report.
        val lastUpdateTime = prefs.getLong(KEY_LAST_UPDATE_TIME, 0L)

        SLog.v(TAG, "[logWidgetUpdateTimeIfNeeded] currentTime: %s, lastUpdateTime: %s", currentTime, lastUpdateTime)

        if (prefs.contains(KEY_LAST_UPDATE_TIME) && (currentTime - lastUpdateTime) >= MILLIS_IN_HOUR) {
            // Each diagnostic stays null when its system service is unavailable, and then appears
            // as null in the report message.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val backgroundStatusEnabled = connectivityManager?.let {
                ConnectivityManagerCompat.getRestrictBackgroundStatus(it) != ConnectivityManagerCompat.RESTRICT_BACKGROUND_STATUS_DISABLED
            }

            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            val isDeviceIdleMode = powerManager?.isDeviceIdleMode
            val isPowerSaveMode = powerManager?.isPowerSaveMode
            val isIgnoringBatteryOptimizations = powerManager?.isIgnoringBatteryOptimizations(context.packageName)

            SLog.report(
                WidgetLongerUpdateException("Widget hasn't updated for over an hour (backgroundStatusEnabled = $backgroundStatusEnabled; isDeviceIdleMode = $isDeviceIdleMode; isPowerSaveMode = $isPowerSaveMode; isIgnoringBatteryOptimizations = $isIgnoringBatteryOptimizations).")
            )
        }

        // Written after the check, so the next call measures its gap from this one.
        prefs.edit {
            putLong(KEY_LAST_UPDATE_TIME, currentTime)
        }
    }

    /**
     * Updates with a device ID chosen by the caller; unlike updateInternal, it does not ask the
     * interactor for the first device that has not been updated.
     */
    override fun update(deviceId: Long, syncAction: String): Completable {
        return Completable
            .defer {
                val widgetIds = context.getAppWidgetIds()
                if (widgetIds.isEmpty()) {
                    SLog.v(TAG, "[update] no widgets on home screen")
                    // With no widgets left, periodic rendering is stopped instead of scheduled.
                    WidgetRenderWorker.cancelPeriodicWork(context)
                    return@defer Completable.complete()
                }

                // When appInBackground() is false, nothing is synced or scheduled.
                if (context.appInBackground()) {
                    return@defer checkUpdatePriority()
                        .andThen(associateWidgetIdsWithDeviceId(appWidgetIds = widgetIds))
                        .andThen(widgetInteractor.value.resetUpdateStatus(widgetIds))
                        .doOnSubscribe { SLog.v(TAG, "[update] deviceId: %s, syncAction: %s", deviceId, syncAction) }
                        .doOnComplete {
                            SLog.v(TAG, "[update] completed")
                            collectStatisticsEventIfNeeded()
                            logWidgetUpdateTimeIfNeeded()
                        }
                        .andThen(enqueueWork(deviceId))
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Widget IDs are read at subscription time inside defer, not when the Completable is created.
     */
    override fun update(syncAction: String): Completable {
        return Completable
            .defer {
                val widgetIds = context.getAppWidgetIds()
                updateInternal(widgetIds, syncAction)
            }
    }

    override fun update(appWidgetIds: IntArray, syncAction: String): Completable {
        return updateInternal(appWidgetIds, syncAction)
    }

    private fun updateInternal(appWidgetIds: IntArray, syncAction: String): Completable {
        return Completable
            .defer {
                if (appWidgetIds.isEmpty()) {
                    SLog.v(TAG, "[updateInternal] no widgets on home screen")
                    WidgetRenderWorker.cancelPeriodicWork(context)
                    return@defer Completable.complete()
                }

                if (context.appInBackground()) {
                    // Order matters here: the priority device ID is set, and new widgets are
                    // registered and reset, before getFirstNotUpdatedDeviceId runs, so the lookup
                    // happens after those writes complete. The ID it returns is the one passed to
                    // enqueueWork.
                    return@defer checkUpdatePriority()
                        .andThen(associateWidgetIdsWithDeviceId(appWidgetIds = appWidgetIds))
                        .andThen(widgetInteractor.value.resetUpdateStatus(appWidgetIds))
                        .andThen(widgetInteractor.value.getFirstNotUpdatedDeviceId())
                        .doOnSubscribe { SLog.v(TAG, "[updateInternal] appWidgetIds: %s, syncAction: %s", appWidgetIds.contentToString(), syncAction) }
                        .doOnSuccess { deviceId ->
                            SLog.v(TAG, "[updateInternal] deviceId: %s", deviceId)
                            collectStatisticsEventIfNeeded()
                            logWidgetUpdateTimeIfNeeded()
                        }
                        .flatMapCompletable { enqueueWork(deviceId = it) }
                } else {
                    Completable.complete()
                }
            }

    }

    /**
     * Registers every home-screen widget ID that the interactor does not yet know, binding it to
     * WidgetDeviceIdSameAsInApp and marking that device as not updated. For example, home-screen
     * IDs [3, 5, 7] with registered {5} give new IDs {3, 7} and four completables.
     */
    private fun associateWidgetIdsWithDeviceId(appWidgetIds: IntArray): Completable {
        return widgetInteractor.value.getAllWidgetIds()
            .map { it.toSet() }
            .flatMapCompletable { registeredWidgetIds ->
                // Find widget IDs that are on the home screen but not yet registered.
                val newWidgetIds = appWidgetIds.subtract(registeredWidgetIds)

                val completables = mutableListOf<Completable>()
                for (widgetId in newWidgetIds) {
                    completables.add(
                        widgetInteractor.value.setAppWidgetId(
                            appWidgetId = widgetId,
                            widgetDeviceId = WidgetDeviceIdSameAsInApp
                        )
                    )
                    completables.add(
                        widgetInteractor.value.setDeviceIdUpdated(
                            deviceId = WidgetDeviceIdSameAsInApp.deviceId,
                            updated = false
                        )
                    )
                }
                // merge subscribes to all writes at once, so they run in no fixed order; an empty
                // list completes immediately.
                Completable.merge(completables)
            }
    }

    /**
     * observeOn moves the logging and the work enqueuing onto the injected scheduler;
     * ignoreElement drops the settings value once the work is enqueued.
     */
    private fun enqueueWork(deviceId: Long): Completable {
        return appSettingsInteractor.getSettings()
            .observeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[enqueueWork] deviceId: %s, updateReason: %s", deviceId, it.widget.updateReason) }
            .doOnSuccess { enqueueWork(deviceId = deviceId, updateReason = it.widget.updateReason) }
            .ignoreElement()
    }

    /**
     * Enqueues a one-off and a periodic render job, both starting in FIRST_SYNC, then records the
     * update reason as a lowercase user attribute, so a reason named FOO is reported as "foo".
     */
    private fun enqueueWork(deviceId: Long, updateReason: UpdateReason) {
        WidgetRenderWorker.enqueue(context = context, deviceId = deviceId, chainState = WidgetWorkerChainState.FIRST_SYNC)
        WidgetRenderWorker.enqueuePeriodic(context = context, deviceId = deviceId, chainState = WidgetWorkerChainState.FIRST_SYNC, updateReason = updateReason)

        collectUpdateReasonWidget(updateReason = updateReason)
    }

    private fun collectUpdateReasonWidget(updateReason: UpdateReason) {
        StatisticsManager.setUserAttribute(key = WIDGET_UPDATE_REASON_KEY, value = updateReason.name.lowercase())
            .reportUserAttributes()
    }

    /**
     * Sets the has_widget user attribute to true unconditionally each time an update chain
     * completes.
     */
    private fun collectStatisticsEventIfNeeded() {
        StatisticsManager.setUserAttribute(key = HAS_WIDGET_KEY, value = true)
            .reportUserAttributes()
    }


    companion object {
        private const val TAG = "WidgetManagerImpl"
        /**
         * Name of the private SharedPreferences file behind prefs.
         */
        private const val PREFS_NAME = "WidgetManager"
    }
}
