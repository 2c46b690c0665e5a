/*
 * Runs as a WorkManager job that builds the widget's alarm list, saves it through the interactor
 * and then hands off to the render worker. getAlarmList waits for authentication and device
 * selection, and ends early with a placeholder list when either is missing. Otherwise it sets the
 * device's load method and fetches its alarms. mapError turns failures into a cached or
 * placeholder list, which is saved like a fetched one.
 */
package ru.bravania.alarmwidget.main.sync

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters

import io.reactivex.Single
import io.reactivex.SingleEmitter

import ru.bravania.alarmwidget.common.exception.DeviceOfflineException
import ru.bravania.alarmwidget.common.model.ItemAlarmList
import ru.bravania.alarmwidget.main.AlarmWidgetUpdateLifecycleWorker
import ru.bravania.alarmwidget.main.enqueueUnique
import ru.bravania.alarmwidget.main.listgeneration.mapToView
import ru.bravania.alarmwidget.main.render.AlarmRenderWorker
import ru.bravania.alarmwidget.main.sync.di.AlarmWidgetSyncComponent
import ru.bravania.alarmwidget.main.sync.di.DaggerAlarmWidgetSyncComponent
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.alarmwidget.domain.exception.NoAlarmsException
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSelected
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSupported
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListStandaloneMode
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListUnauthenticated
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateSelected

private const val TAG = "AlarmSyncWorker"

private const val DEFAULT_WIDGET_TRANSPARENCY = 0.6f

class AlarmSyncWorker(
    context: Context,
    params: WorkerParameters
) : AlarmWidgetUpdateLifecycleWorker(TAG, context, params) {

    /**
     * Passed to every placeholder list built here; nothing shown changes it from the default.
     */
    private var alpha = DEFAULT_WIDGET_TRANSPARENCY

    /**
     * Built on first use, inside createWork, from the SDK-wide component and the worker's context.
     */
    private val featureComponent: AlarmWidgetSyncComponent by lazy {
        DaggerAlarmWidgetSyncComponent.builder()
                .sdkComponent(SdkManager.sdkComponent)
                .context(context)
                .build()
    }

    /**
     * The result is success whenever getAlarmList emits, even for placeholder or cached lists.
     * Both doFinally actions also run on error and dispose, so the render worker is started in
     * every case.
     */
    override fun createWork(): Single<Result> {
        return getAlarmList(featureComponent)
                .doOnSubscribe { SLog.v(TAG, "[createWork] no args") }
                .map { Result.success() }
                .doFinally(::enqueueNextWorker)
                .doFinally { stopWorker() }
    }

    // Unauthenticated or no-device states complete the emitter early with a placeholder list
    private fun getAlarmList(component: AlarmWidgetSyncComponent): Single<ItemAlarmList> =
            Single.create<AlarmList> { emitter ->
                checkAuthenticated(component, emitter)
                        .flatMap { checkDeviceSelected(component, emitter) }
                        .take(1)
                        .singleOrError()
                        .flatMap { putAlarmLoadMethod(component, device = it.device) }
                        .flatMap { component.alarmSyncProvider.obtainer.getAlarms(it.id) }
                        .run { emitter.setDisposable(subscribe(emitter::onSuccess, emitter::onError)) }
            }
                    .flatMap { saveAndJust(component, it) }
                    .doOnSuccess { SLog.v(TAG, "[getAlarmList] succeed: %s", it) }
                    .doOnError { SLog.e(TAG, "[getAlarmList] failed: %s", it) }
                    .onErrorResumeNext { mapError(component, it) }
                    .map { it.mapToView() }

    /**
     * Saves and then re-emits the list unchanged; placeholders and lists from mapError are saved
     * too.
     */
    private fun saveAndJust(component: AlarmWidgetSyncComponent, it: AlarmList) =
            component.alarmWidgetInteractor.saveAlarmList(it).andThen(Single.just(it))

    /**
     * Each auth state can first end the emitter with AlarmListUnauthenticated; only Authenticated
     * states pass. In getAlarmList each of them opens a new device-state subscription, and take(1)
     * keeps the first StateSelected. Once the emitter succeeds, RxJava disposes the disposable set
     * on it, which tears these streams down.
     */
    private fun checkAuthenticated(component: AlarmWidgetSyncComponent, emitter: SingleEmitter<AlarmList>) =
            component.authInteractor.value.state
                    .doOnNext { onUnauthenticated(emitter, it) }
                    .filter { it is Authenticated }
                    .map { it as Authenticated }

    /**
     * StateEmpty ends the emitter with AlarmListDeviceNotSelected; other unselected states are
     * dropped, so the chain keeps waiting.
     */
    private fun checkDeviceSelected(component: AlarmWidgetSyncComponent, emitter: SingleEmitter<AlarmList>) =
            component.deviceInteractor.state
                    .doOnNext { onDeviceNotSelected(emitter, it) }
                    .filter { it is StateSelected }
                    .map { it as StateSelected }

    private fun putAlarmLoadMethod(component: AlarmWidgetSyncComponent, device: Device) =
            device.supportedFeatures.config.run {
                // Stores autostart.byDefaults and xml from the device config, then emits the same
                // device so that getAlarms can use its id.
                component.alarmWidgetInteractor.putAlarmLoadMethod(autostart.byDefaults, xml)
                        .andThen(Single.just(device))
            }.onErrorResumeNext {
                // Only the SDK NoAlarmsException is swapped for the app-level one that mapError
                // recognises.
                if (it is NoAlarmsException) Single.error<Device>(ru.bravania.alarmwidget.common.exception.NoAlarmsException())
                else Single.error<Device>(it)
            }

    private fun onUnauthenticated(emitter: SingleEmitter<AlarmList>, state: Authentication) {
        // A create emitter ignores later onSuccess calls, so the first placeholder or result wins.
        if (state is Unauthenticated) emitter.onSuccess(AlarmListUnauthenticated(alpha))
    }

    private fun onDeviceNotSelected(emitter: SingleEmitter<AlarmList>, state: State) {
        if (state is StateEmpty) emitter.onSuccess(AlarmListDeviceNotSelected(alpha))
    }

    private fun mapError(component: AlarmWidgetSyncComponent, error: Throwable): Single<AlarmList> =
            (if (error is DeviceOfflineException) {
                component.alarmWidgetInteractor.getAlarmList().map {
                    // AlarmListImpl keeps its first four fields and has the fifth and sixth set to
                    // false; other stored types pass through unchanged.
                    if (it is AlarmListImpl) it.copy(it.component1(), it.component2(), it.component3(), it.component4(), false, false) else it
                }
            } else if (error is ru.bravania.alarmwidget.common.exception.NoAlarmsException) {
                Single.just<AlarmList>(AlarmListDeviceNotSupported(alpha))
            } else {
                // Any other error, such as a failed getAlarms call, yields
                // AlarmListStandaloneMode.
                Single.just<AlarmList>(AlarmListStandaloneMode(alpha))
            }).flatMap { saveAndJust(component, it) }

    /**
     * Calls finish without a widget id, unlike renderFromCache.
     */
    private fun enqueueNextWorker() {
        AlarmRenderWorker.finish(applicationContext)
    }

    companion object {

        fun enqueue(context: Context): Operation = OneTimeWorkRequest.Builder(AlarmSyncWorker::class.java).run {
            // Runs expedited while quota allows, otherwise as regular work.
            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            build()
        }.enqueueUnique(context, TAG)
    }
}
