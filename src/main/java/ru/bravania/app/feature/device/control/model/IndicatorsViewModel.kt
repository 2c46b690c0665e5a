/*
 * Turns the device state stream from the interactor into five indicator items for the control
 * screen. On construction the view model subscribes to deviceInteractor.state and delivers each
 * state on uiScheduler to applyState. applyState rewrites the indicators only when a selected
 * device carries a DeviceStateImpl, and it leaves them unchanged for every other state. The
 * mutable holders are private and are exposed only through read-only LiveData getters, so
 * applyState is the only writer.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.control.item.ItemIndicatorTag
import ru.bravania.app.feature.device.control.item.ItemIndicators
import ru.bravania.app.util.getLastUpdatedLinkDevice
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.LinkDeviceEmpty
import ru.bravania.sdk.device.domain.model.LinkDeviceImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.Value

/**
 * Key passed to add together with the state subscription.
 */
private const val ID_STATE = 1

private const val TAG = "IndicatorsViewModel"

class IndicatorsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Each holder starts with an all-false item, so observers get a value before the first state
     * arrives.
     */
    private val handsFreeData = MutableLiveData<ItemIndicators>().apply {
        value = ItemIndicators(false, false)
    }
    private val parkingData = MutableLiveData<ItemIndicators>().apply {
        value = ItemIndicators(false, false)
    }
    private val keyData = MutableLiveData<ItemIndicators>().apply {
        value = ItemIndicators(false, false)
    }
    private val neutralData = MutableLiveData<ItemIndicators>().apply {
        value = ItemIndicators(false, false)
    }
    private val tagData = MutableLiveData<ItemIndicatorTag>().apply {
        value = ItemIndicatorTag(false, false, false)
    }

    private val handsFree: LiveData<ItemIndicators> = handsFreeData
    private val parking: LiveData<ItemIndicators> = parkingData
    private val key: LiveData<ItemIndicators> = keyData
    private val neutral: LiveData<ItemIndicators> = neutralData
    private val tag: LiveData<ItemIndicatorTag> = tagData

    /**
     * The subscription starts here, after the holders above have been initialized. If init were
     * placed above them and the stream emitted synchronously, applyState would write to fields
     * that are not yet initialized.
     */
    init { listenState() }

    /**
     * Each getter returns a read-only LiveData view, so callers can observe the value but cannot
     * set it.
     */
    fun getHandsFree(): LiveData<ItemIndicators> = handsFree
    fun getParking(): LiveData<ItemIndicators> = parking
    fun getKey(): LiveData<ItemIndicators> = key
    fun getNeutral(): LiveData<ItemIndicators> = neutral
    fun getTag(): LiveData<ItemIndicatorTag> = tag

    /**
     * applyState assigns LiveData.value directly, which LiveData permits only on the main thread,
     * so delivery goes through uiScheduler.
     */
    private fun listenState() {
        add(
            ID_STATE,
            deviceInteractor.state
                .observeOn(uiScheduler)
                .subscribe(::applyState)
        )
    }

    /**
     * Undefined, empty and idle states, and any device state other than DeviceStateImpl, fall
     * through with Unit. The indicators then keep the values from the last DeviceStateImpl instead
     * of resetting.
     */
    private fun applyState(state: State) {
        when (state) {
            is StateUndefined -> Unit
            is StateEmpty -> Unit
            is StateIdle -> Unit
            is StateSelected -> {
                val device = state.device
                when (val deviceState = device.state) {
                    is DeviceStateImpl -> {
                        handsFreeData.value = ItemIndicators(deviceState.handsFree, false)
                        // Parking is on for any brake value other than INACTIVE, and its second
                        // flag is set only for ALARM. For example, brake ACTIVE gives (true,
                        // false) and brake ALARM gives (true, true).
                        parkingData.value = ItemIndicators(deviceState.brake != Value.INACTIVE, deviceState.brake == Value.ALARM)
                        // && binds tighter than ||, so the key is on when ignition is ALARM, or
                        // when ignition is ACTIVE and neutral is off. For example, ignition ACTIVE
                        // with neutral true gives (false, false), and the neutral indicator lights
                        // instead.
                        keyData.value = ItemIndicators(deviceState.ignition == Value.ALARM || !deviceState.neutral && deviceState.ignition == Value.ACTIVE, deviceState.ignition == Value.ALARM)
                        // Neutral is suppressed while ignition is ALARM, so it never shows
                        // together with the alarmed key indicator.
                        neutralData.value = ItemIndicators(!(deviceState.ignition == Value.ALARM) && deviceState.neutral, false)
                        // The tag reflects only the link device returned by
                        // getLastUpdatedLinkDevice. An empty one clears all three flags, while an
                        // Impl sets the first flag to true and copies lowBattery and online.
                        when (val item = device.linkDevices.getLastUpdatedLinkDevice()) {
                            is LinkDeviceEmpty -> {
                                tagData.value = ItemIndicatorTag(false, false, false)
                            }
                            is LinkDeviceImpl -> {
                                tagData.value = ItemIndicatorTag(true, item.lowBattery, item.online)
                            }
                        }
                    }
                    is DeviceStateEmpty -> Unit
                    is DeviceStateTracker -> Unit
                }
            }
        }
    }
}
