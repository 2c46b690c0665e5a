/*
 * Exposes four on/off flags telling observers which autostart kinds are active for the selected
 * device. On construction it subscribes to the device state stream, observed on the UI scheduler,
 * and each emitted state either clears the flags or recomputes them from the device's own
 * autostart list. For a device that is not shared and lacks XML config support, it then also
 * requests autostarts from the settings layer and overwrites the flags with that result. Both
 * subscriptions are registered with the base class under fixed ids, and every flag write happens
 * on the UI scheduler.
 */
package ru.bravania.app.feature.device.control.model

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.AutostartByAlarms
import ru.bravania.sdk.device.domain.model.AutostartByBattery
import ru.bravania.sdk.device.domain.model.AutostartByPeriod
import ru.bravania.sdk.device.domain.model.AutostartByTemperature
import ru.bravania.sdk.device.domain.model.AutostartsDefined
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.AutostartByAlarm
import ru.bravania.sdk.settings.domain.model.AutostartByBatteryEnabled
import ru.bravania.sdk.settings.domain.model.AutostartByTemperatureEnabled
import ru.bravania.sdk.settings.domain.model.AutostartPeriodicallyEnabled

private const val TAG = "AutostartViewModel"

/**
 * These ids are passed to add for the two subscriptions, and the settings request reuses
 * ID_AUTOSTART whatever the device id.
 */
private const val ID_STATE = 1
private const val ID_AUTOSTART = 2

@SuppressLint("CheckResult")
class AutostartViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Backing flags start as false, so observers see a defined value before any state arrives, and
     * only the read-only LiveData views below are public.
     */
    private val alarmData = MutableLiveData<Boolean>().apply { value = false }
    private val temperatureData = MutableLiveData<Boolean>().apply { value = false }
    private val batteryData = MutableLiveData<Boolean>().apply { value = false }
    private val periodicData = MutableLiveData<Boolean>().apply { value = false }

    val alarm: LiveData<Boolean> = alarmData
    val temperature: LiveData<Boolean> = temperatureData
    val battery: LiveData<Boolean> = batteryData
    val periodic: LiveData<Boolean> = periodicData

    val command: SingleLiveEvent<ErrorResult> = SingleLiveEvent()

    /**
     * Starting the subscription in init means state is tracked from construction onward.
     */
    init {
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
        // Any state without a selected device clears all four flags.
        when (state) {
            is StateIdle,
            is StateUndefined,
            is StateEmpty -> {
                alarmData.applyValue(false)
                temperatureData.applyValue(false)
                batteryData.applyValue(false)
                periodicData.applyValue(false)
            }
            is StateSelected -> {
                val autostarts = state.device.autostarts
                // If autostarts is not an AutostartsDefined, the safe cast gives null, the chain
                // yields null and the flag is false; an empty list also gives false. For example,
                // a list holding only one AutostartByPeriod sets isPeriodic to true and the other
                // three to false.
                val isAlarm = (autostarts as? AutostartsDefined)
                    ?.autostarts
                    ?.firstOrNull { it is AutostartByAlarms } != null
                val isTemperature = (autostarts as? AutostartsDefined)
                    ?.autostarts
                    ?.firstOrNull { it is AutostartByTemperature } != null
                val isBattery = (autostarts as? AutostartsDefined)
                    ?.autostarts
                    ?.firstOrNull { it is AutostartByBattery } != null
                val isPeriodic = (autostarts as? AutostartsDefined)
                    ?.autostarts
                    ?.firstOrNull { it is AutostartByPeriod } != null

                // applyValue skips equal values, so a state that repeats the same flags causes no
                // new emissions.
                alarmData.applyValue(isAlarm)
                temperatureData.applyValue(isTemperature)
                batteryData.applyValue(isBattery)
                periodicData.applyValue(isPeriodic)

                // Own (non-shared) devices without XML config support load autostarts from settings
                if (!state.device.supportedFeatures.config.xml && state.device.shared == Shared.FALSE) {
                    // This request is made on every such selected-state emission, and its result
                    // later overwrites the four flags just set from the device.
                    getAutostarts(state.device.id)
                }
            }
        }
    }

    private fun getAutostarts(deviceId: Long) {
        // The success branch assigns value directly instead of using applyValue, so observers are
        // notified even when a flag did not change.
        add(ID_AUTOSTART, settingsInteractor.getAutostarts(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                SLog.d(TAG, "[getAutostarts] deviceId: %s", deviceId)
            }
            .subscribe({
                SLog.d(TAG, "[getAutostarts] succeed[%s]: %s", deviceId, it)
                // Flags start false, so a kind that is absent from the returned list reads as off.
                var isAlarm = false
                var isTemperature = false
                var isBattery = false
                var isPeriodic = false
                it.forEach { autostart ->
                    when (autostart) {
                        is AutostartByAlarm -> {
                            // An alarm autostart counts as on only when at least one of its alarms
                            // is enabled. If the list holds several AutostartByAlarm items, the
                            // last one decides, while the other kinds can only ever turn true.
                            isAlarm = autostart.alarms.firstOrNull { it.enabled } != null
                        }
                        is AutostartByTemperatureEnabled -> {
                            isTemperature = true
                        }
                        is AutostartByBatteryEnabled -> {
                            isBattery = true
                        }
                        is AutostartPeriodicallyEnabled -> {
                            isPeriodic = true
                        }
                        else -> Unit
                    }
                }
                alarmData.value = isAlarm
                temperatureData.value = isTemperature
                batteryData.value = isBattery
                periodicData.value = isPeriodic
            }, {
                // On failure the flags keep the values derived from the device state, and the
                // error is logged and reported as a GetAutostartsFailedException.
                SLog.e(TAG, "[getAutostarts] failed[%s]: %s", deviceId, it)
                SLog.report(GetAutostartsFailedException("[$TAG.getAutostarts] failed: $it", it))
            })
        )
    }
}

// Sets the value only when it differs from the current one
private fun MutableLiveData<Boolean>.applyValue(newValue: Boolean) {
    // value is nullable, so a null current value always counts as different and is replaced.
    if (value != newValue) {
        value = newValue
    }
}
