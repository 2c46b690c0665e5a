/*
 * Holds the state behind the update-balance dialog. It subscribes to the device interactor's state
 * stream and keeps the phone number of the selected device. Button handlers turn clicks into
 * SingleLiveEvents that the dialog observes.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import kotlin.Unit

import ru.bravania.app.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

private const val TAG = "UpdateBalanceViewModel"

/**
 * Key under which the state subscription is registered with BaseViewModel.add.
 */
private const val ID_DEVICE_STATE = 1

class UpdateBalanceViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val phoneInternal = MutableLiveData<String>()

    val phone: LiveData<String>
        get() = phoneInternal

    val openBrowserEvent = SingleLiveEvent<Unit>()

    val updateBalanceEvent = SingleLiveEvent<Unit>()

    val cancelEvent = SingleLiveEvent<Unit>()

    val copyToClipboardEvent = SingleLiveEvent<String>()

    init {
        listenState()
    }

    private fun listenState() {
        // applyState sets phoneInternal.value, and LiveData allows that only on the main thread,
        // so uiScheduler has to deliver there.
        add(ID_DEVICE_STATE, deviceInteractor.state
            .observeOn(uiScheduler)
            .doOnNext { SLog.d(TAG, "[listenState] state: %s", it) }
            .subscribe { applyState(it) })
    }

    private fun applyState(state: State) {
        // Only a selected device with DeviceStateImpl updates the phone. Every other state leaves
        // the previously stored number unchanged rather than clearing it.
        when (state) {
            is StateIdle, is StateUndefined, is StateEmpty -> {
            }
            is StateSelected -> when (state.device.state) {
                is DeviceStateEmpty, is DeviceStateTracker -> {
                }
                is DeviceStateImpl -> {
                    val phone = state.device.phone
                    phoneInternal.value = phone
                }
            }
        }
    }

    fun onUpdateBalanceClick() {
        SLog.v(TAG, "[onUpdateBalanceClick]")
        updateBalanceEvent.call()
    }

    fun onMakePaymentClick() {
        SLog.v(TAG, "[onMakePaymentClick]")
        openBrowserEvent.call()
    }

    /**
     * Returns null and emits nothing when no phone has arrived yet. Otherwise the number is
     * posted, so this may be called from any thread.
     */
    fun onCopyToClipboardClick(): Unit? = phoneInternal.value?.let {
        SLog.v(TAG, "[onCopyToClipboardClick] phone = %s", it)
        copyToClipboardEvent.postValue(it)
    }

    fun onCancelClick() {
        SLog.v(TAG, "[onCancelClick]")
        cancelEvent.call()
    }
}
