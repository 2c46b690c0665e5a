/*
 * Mirrors the selected device's sensor flags and hood lock states into LiveData for the UI. The
 * init block subscribes to the interactor's state stream on the UI scheduler, and each state goes
 * through nested type checks. Only a selected device in the full device state updates anything.
 * Sensor flags are copied only when the sensors are present, while hood locks are recomputed for
 * every full device state. Any other state leaves all values as they were.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.SensorsEmpty
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

private const val TAG = "SensorsViewModel"

private const val ID_STATE = 1

class SensorsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Every flag starts false, so the UI shows no alarms until a full device state with sensors
     * arrives.
     */
    private val leftAlarmSensor: MutableLiveData<Boolean> = MutableLiveData(false)
    private val tiltSensor: MutableLiveData<Boolean> = MutableLiveData(false)
    private val alarmMoveSensor: MutableLiveData<Boolean> = MutableLiveData(false)
    private val shockLowSensor: MutableLiveData<Boolean> = MutableLiveData(false)
    private val shockHighSensor: MutableLiveData<Boolean> = MutableLiveData(false)
    private val rightAlarmSensor: MutableLiveData<Boolean> = MutableLiveData(false)
    private val hoodLockSensor: MutableLiveData<HoodLocks> = MutableLiveData(HoodLocks(false, false))

    val leftAlarm: LiveData<Boolean> = leftAlarmSensor
    val tilt: LiveData<Boolean> = tiltSensor
    val alarmMove: LiveData<Boolean> = alarmMoveSensor
    val shockLow: LiveData<Boolean> = shockLowSensor
    val shockHigh: LiveData<Boolean> = shockHighSensor
    val rightAlarm: LiveData<Boolean> = rightAlarmSensor
    val hoodLock: LiveData<HoodLocks> = hoodLockSensor

    init {
        listenState()
    }

    private fun listenState() {
        // The whole state is dispatched to the UI scheduler before applyState, because applyState
        // writes LiveData values directly.
        val disposable: Disposable = deviceInteractor.state
            .observeOn(uiScheduler)
            .subscribe { applyState(it) }
        add(ID_STATE, disposable)
    }

    /**
     * Idle, undefined and empty states do not clear the flags, so the last known sensor values
     * stay visible.
     */
    private fun applyState(state: State) = when (state) {
        is StateIdle,
        is StateUndefined,
        is StateEmpty -> { /* nothing */ }
        is StateSelected -> {
            when (val deviceState = state.device.state) {
                is DeviceStateEmpty,
                is DeviceStateTracker -> { }
                is DeviceStateImpl -> {
                    when (val sensors = deviceState.sensors) {
                        is SensorsEmpty -> { }
                        is SensorsImpl -> {
                            shockLowSensor.value = sensors.shockLow
                            shockHighSensor.value = sensors.shockHigh
                            tiltSensor.value = sensors.tilt
                            // The sensors' move flag feeds the alarmMove output, and the extra
                            // left and right flags feed leftAlarm and rightAlarm.
                            alarmMoveSensor.value = sensors.move
                            leftAlarmSensor.value = sensors.extraLeft
                            rightAlarmSensor.value = sensors.extraRight
                        }
                    }

                    // This runs even when the sensors are empty, so hood locks can update without
                    // any sensor flags.
                    applyHoodLocksState(deviceState)
                }
            }
        }
    }

    private fun applyHoodLocksState(deviceState: DeviceStateImpl) {
        // Key "0" is the left lock and "1" the right. A missing key or a non-true value gives
        // false, so a map holding only "0" to true yields HoodLocks(true, false).
        val left: Boolean = deviceState.hoodLocks["0"] == true
        val right: Boolean = deviceState.hoodLocks["1"] == true
        hoodLockSensor.value = HoodLocks(left, right)
    }
}
