/*
 * Exposes whether device controls are available and forwards two taps to the navigator. From init
 * it subscribes to DeviceInteractor state on uiScheduler, and only StateSelected writes the flag,
 * taken from supportedFeatures.controls. Other states leave the last value in place.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

class ControlViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Defaults to true, so controls count as available before any StateSelected arrives.
     */
    private val isControlAvailableInternal = MutableLiveData<Boolean>().apply { value = true } // from device

    val isControlAvailable: LiveData<Boolean> = isControlAvailableInternal

    // Lifecycle

    init {
        SLog.d(TAG, "/init/ no args")
        listenState()
    }

    // User Actions

    fun onDeviceSelectionClick() {
        navigator.navigateToDevices()
    }

    // Private

    private fun listenState() {
        deviceInteractor.state
            .observeOn(uiScheduler) // main thread
            .subscribe { it.apply(::applyState) }
            .let { add(ID_UI_STATE, it) }
    }

    /**
     * Idle, Undefined and Empty carry no device and leave the flag unchanged.
     */
    private fun applyState(state: State) {
        return when (state) {
            is StateIdle, is StateUndefined, is StateEmpty -> Unit // NOP
            is StateSelected -> applyState(state)
        }
    }

    private fun applyState(state: StateSelected) {
        state.device.apply {
            // The flag follows the selected device's controls feature on each StateSelected.
            isControlAvailableInternal.setDistinctValue(supportedFeatures.controls)
        }
    }

    fun onMoreActionClick() {
        navigator.navigateToCommands()
    }
}

/**
 * Key for the state subscription passed to add; TAG is used only by the init log.
 */
private const val ID_UI_STATE = 1
private const val TAG = "ControlViewModel"
