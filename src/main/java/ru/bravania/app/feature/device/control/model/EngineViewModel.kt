/*
 * Publishes the selected device's engine lock flag as LiveData. At construction the flag starts
 * false, and one subscription to the interactor's state stream is registered under ID_STATE. Each
 * emission is moved to the UI scheduler and passed to applyState, which writes the flag only when
 * a device is selected and its state is a full DeviceStateImpl.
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
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

private const val ID_STATE = 1

class EngineViewModel(
        private val deviceInteractor: DeviceInteractor,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Only this class writes the flag; engineLock exposes the same holder read-only.
     */
    private val engineLockInternal = MutableLiveData<Boolean>()
    val engineLock: LiveData<Boolean> = engineLockInternal

    /**
     * Observers read false until the first qualifying state arrives.
     */
    init {
        engineLockInternal.value = false
        listenState()
    }

    private fun listenState() {
        add(ID_STATE, deviceInteractor.state
                .observeOn(uiScheduler)
                .subscribe {
                    applyState(it)
                })
    }

    private fun applyState(state: State) {
        // Idle, undefined and empty states, and empty or tracker device states, leave the last
        // value in place rather than resetting it to false.
        return when (state) {
            is StateIdle,
            is StateUndefined,
            is StateEmpty -> Unit
            is StateSelected -> when (val deviceState = state.device.state) {
                is DeviceStateEmpty,
                is DeviceStateTracker -> Unit
                is DeviceStateImpl -> {
                    engineLockInternal.value = deviceState.engineLock
                }
            }
        }
    }
}
