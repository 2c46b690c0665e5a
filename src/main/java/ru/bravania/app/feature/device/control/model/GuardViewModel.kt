/*
 * Turns the selected device's guard mode and stay-home flag into two LiveData values for the UI.
 * Construction seeds a hidden, non-alarm guard item and a false stay-home flag. It then subscribes
 * to the interactor's state under ID_STATE, observing on the UI scheduler. Each emission goes
 * through applyState, which writes both values only when a device is selected and carries a full
 * DeviceStateImpl.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.device.ItemGuard
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

private const val ID_STATE = 1

private const val TAG = "GuardViewModel"

class GuardViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Only this class writes the guard item; the public guard property exposes the same holder
     * read-only.
     */
    private val guardInternal = MutableLiveData<ItemGuard>()

    val guard: LiveData<ItemGuard> = guardInternal

    private val stayHomeInternal = MutableLiveData<Boolean>()

    val stayHome: LiveData<Boolean> = stayHomeInternal

    /**
     * These defaults stay until the first qualifying state arrives, so the guard indicator starts
     * hidden.
     */
    init {
        guardInternal.value = ItemGuard(
                visibility = false,
                alarm = false
        )
        stayHomeInternal.value = false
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
        // Non-selected states, and empty or tracker device states, are ignored, so the last guard
        // and stay-home values stay on screen instead of resetting. Example: DISARMED gives a
        // hidden, non-alarm item.
        return when (state) {
            is StateIdle,
            is StateUndefined,
            is StateEmpty -> Unit
            is StateSelected -> when (val deviceState = state.device.state) {
                is DeviceStateEmpty,
                is DeviceStateTracker -> Unit
                is DeviceStateImpl -> {
                    // Any guard value other than DISARMED counts as on, so ALARM sets both visibility and
                    // alarm.
                    guardInternal.value = ItemGuard(
                            visibility = deviceState.guard != Guard.DISARMED,
                            alarm = deviceState.guard == Guard.ALARM
                    )
                    // stayHome is copied as-is from the same device state that produced the guard
                    // item.
                    stayHomeInternal.value = deviceState.stayHome
                }
            }
        }
    }
}
