/*
 * Mirrors the selected device's current mode into three boolean LiveData flags for the UI. On
 * construction it subscribes to the interactor's state stream, moves delivery to the UI scheduler
 * and registers the subscription with the base class under ID_STATE. Each emission goes through
 * applyState, which writes the flags only when a device is selected and its state is
 * DeviceStateImpl; every other state leaves the previous flag values in place.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

private const val TAG = "ModeViewModel"

private const val ID_STATE = 1

internal class ModeViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Each flag starts false, so observers read a defined value before any device state arrives.
     */
    private val stopModeInternal = MutableLiveData<Boolean>().apply { value = false }
    private val antiHijackModeInternal = MutableLiveData<Boolean>().apply { value = false }
    private val valetModeInternal = MutableLiveData<Boolean>().apply { value = false }

    val stopMode: LiveData<Boolean> = stopModeInternal
    val antiHijackMode: LiveData<Boolean> = antiHijackModeInternal
    val valetMode: LiveData<Boolean> = valetModeInternal

    init {
        listenState()
    }

    private fun listenState() {
        deviceInteractor
            .state
            .observeOn(uiScheduler)
            .subscribe {
                applyState(state = it)
            }
            .let { add(ID_STATE, it) }
    }

    private fun applyState(state: State) {
        // used as an expression so that the when stays exhaustive
        when (state) {
            is StateIdle,
            is StateUndefined,
            is StateEmpty -> Unit
            is StateSelected -> when (val deviceState = state.device.state) {
                is DeviceStateEmpty,
                is DeviceStateTracker -> Unit
                is DeviceStateImpl -> {
                    // At most one flag ends up true: mode STOP gives stop=true, hijack=false,
                    // valet=false, and a mode matching none of the three clears all of them.
                    stopModeInternal.value = deviceState.mode == Mode.STOP
                    antiHijackModeInternal.value = deviceState.mode == Mode.HIJACK
                    valetModeInternal.value = deviceState.mode == Mode.VALET
                }
            }
        }.also { }
    }
}
