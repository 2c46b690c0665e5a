/*
 * Loads one device's OBD error list into LiveData for display and lets the user ask the device for
 * a fresh error scan. Construction starts the load at once, and each loaded error becomes an
 * ItemObdError with a formatted date. refreshData checks the device state before requesting an
 * update and turns each refusal into a one-shot ObdInfo event. Both streams register under
 * ID_GET_ERRORS and set inProgress while they run.
 */
package ru.bravania.app.feature.device.settings.can

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.obd.domain.ObdInteractor
import ru.bravania.sdk.obd.domain.model.ObdError
import ru.bravania.sdk.obd.domain.model.ObdErrorDefined

private const val TAG = "ObdErrorViewModel"

private const val ID_GET_ERRORS = 1

class ObdErrorViewModel(
        private val deviceId: Long,
        private val deviceInteractor: DeviceInteractor,
        private val obdInteractor: ObdInteractor,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * The pattern gives day, short month name, year and 24-hour time, in the default locale at
     * construction.
     */
    private val fullFormatDate = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault())

    private val obdErrorsInternal = MutableLiveData<List<ItemObdError>>()

    val inProgress = MutableLiveData<Boolean>()
    val obdInfo = SingleLiveEvent<ObdInfo>()
    val obdErrors: LiveData<List<ItemObdError>> = obdErrorsInternal

    init {
        // Initial values let observers see an empty list and no spinner before the first load
        // ends.
        obdErrorsInternal.value = emptyList()
        inProgress.value = false

        loadObdErrors()
    }

    private fun loadObdErrors() {
        // doFinally clears inProgress after success, error or disposal. Observing on uiScheduler
        // lets the handlers set LiveData values directly.
        add(ID_GET_ERRORS, obdInteractor.getObdErrors(deviceId)
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgress.value = true }
                .doFinally { inProgress.value = false }
                .subscribe({
                    SLog.d(TAG, "[getObdErrors] succeed[%s]: %s", deviceId, it)
                    obdErrorsInternal.value = mapObdToItems(it.errors)
                }, {
                    SLog.e(TAG, "[getObdErrors] failed[%s]: %s", deviceId, it)
                    // A failed load leaves the previous list in place and only emits an event.
                    obdInfo.value = ObdInfo.LOAD_DATA_ERROR
                }))
    }

    private fun mapObdToItems(obdErrors: List<ObdError>): List<ItemObdError> {
        return obdErrors.map { obd ->
            ItemObdError(
                    obd.code,
                    (obd as? ObdErrorDefined)?.date?.let { fullFormatDate.format(it) } ?: "",
                    obd.description
            )
        }
    }

    fun refreshData() {
        add(ID_GET_ERRORS, deviceInteractor.getDevice(deviceId).flatMapCompletable { device ->
            val state = device.state
            // Order decides which message wins. An offline device reports offline even in valet
            // mode. Any state that is not DeviceStateImpl counts as engine not running.
            when {
                device.status !is StatusOnline -> Completable.error(DeviceOfflineException())
                state is DeviceStateImpl && state.mode == Mode.VALET -> Completable.error(ValetModeException())
                state is DeviceStateImpl && state.ignition == Value.ACTIVE -> obdInteractor.requestObdErrorsUpdate(deviceId)
                else -> Completable.error(EngineNotRunningException())
            }
        }
        .observeOn(uiScheduler)
        .doOnSubscribe { inProgress.value = true }
        .doFinally { inProgress.value = false }
        .subscribe({
            SLog.v(TAG, "[refreshData] completed")
            // Success only means the update request was sent. The shown list is not reloaded here.
            obdInfo.value = ObdInfo.SUCCESS_SENT_REQUEST
        }, {
            SLog.e(TAG, "[refreshData] failed: %s", it)
            when (it) {
                is DeviceOfflineException -> obdInfo.value = ObdInfo.DEVICE_OFFLINE
                is EngineNotRunningException -> obdInfo.value = ObdInfo.ENGINE_NOT_RUNNING
                is ValetModeException -> obdInfo.value = ObdInfo.VALET_MODE_ENABLED
                else -> obdInfo.value= ObdInfo.REFRESH_ERROR
            }
        }))
    }

}
