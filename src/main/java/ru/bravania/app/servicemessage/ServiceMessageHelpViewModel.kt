/*
 * Exposes whether the selected device supports GSM commands, plus a one-shot event for opening a
 * fallback channel. On construction the view model subscribes to the device interactor's state
 * stream on the UI scheduler. It keeps only StateSelected values, maps each one to its GSM feature
 * flag and writes that flag into the LiveData. A stream error resets the flag to false, and the
 * subscription is handed to the base view model under a fixed id.
 */
package ru.bravania.app.servicemessage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

private const val ID_GET_SELECTED_DEVICE = 1
private const val TAG = "ServiceMessageHelpViewModel"

class ServiceMessageHelpViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts at false, so GSM commands stay unavailable until a selected device is reported;
     * states other than StateSelected are filtered out and leave the last flag in place.
     */
    private val gsmCommandsAvailableInternal = MutableLiveData<Boolean>().apply { value = false }

    val gsmCommandsAvailable: LiveData<Boolean> = gsmCommandsAvailableInternal
    val openFallbackChannel = SingleLiveEvent<Unit>()

    init {
        observeSelectedDevice()
    }

    private fun observeSelectedDevice() {
        // observeOn comes before subscribe so the LiveData setter runs on the UI scheduler.
        deviceInteractor.state.observeOn(uiScheduler)
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.supportedFeatures.gsm }
            .subscribe({ selectedDevice ->
                gsmCommandsAvailableInternal.value = selectedDevice
                SLog.v(TAG, "[observeSelectedDevice] gsm commands available: %s", selectedDevice)
            }, { error ->
                gsmCommandsAvailableInternal.value = false
                SLog.e(TAG, error, "[observeSelectedDevice] failed: %s", error)
            })
            .let { add(ID_GET_SELECTED_DEVICE, it) }
    }

    fun onFallbackChannelLayoutClick() {
        openFallbackChannel.call()
    }

}
