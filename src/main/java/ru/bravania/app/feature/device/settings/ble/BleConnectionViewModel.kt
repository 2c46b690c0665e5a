/*
 * Loads the stored connection recovery flag once, when the model is created, and flips it on each
 * click. Results land in the LiveData on uiScheduler, and each subscription is registered with the
 * base view model under its own id.
 */
package ru.bravania.app.feature.device.settings.ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.ble.BleConnectionPreferences
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel

private const val TAG = "BleConnectionViewModel"

private const val ID_GET_CONNECTION_RECOVERY = 1
private const val ID_SET_CONNECTION_RECOVERY = 2

/**
 * Holds the "turbo BLE" switch: the stored connection recovery flag of the phone BLE key.
 */
class BleConnectionViewModel(
    private val preferences: BleConnectionPreferences,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts at false, so the switch shows off until the stored value has loaded.
     */
    private val connectionRecoveryEnabledInternal = MutableLiveData(false)
    val connectionRecoveryEnabled: LiveData<Boolean> = connectionRecoveryEnabledInternal

    init {
        getConnectionRecovery()
    }

    private fun getConnectionRecovery() {
        preferences.isConnectionRecoveryEnabled()
            .observeOn(uiScheduler)
            .subscribe(
                { connectionRecoveryEnabledInternal.value = it },
                { SLog.e(TAG, "[getConnectionRecovery] failed: %s", it) }
            )
            .let { add(ID_GET_CONNECTION_RECOVERY, it) }
    }

    fun onTurboBleClick() {
        // The new value is the opposite of what the switch shows now, and a missing value counts
        // as false. The LiveData changes only after the save succeeds, so on failure the switch
        // keeps its old state and only a log line is written.
        val enabled = !(connectionRecoveryEnabledInternal.value ?: false)
        preferences.setConnectionRecoveryEnabled(enabled)
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.v(TAG, "[onTurboBleClick] saved: %s", enabled)
                    connectionRecoveryEnabledInternal.value = enabled
                },
                { SLog.e(TAG, "[onTurboBleClick] failed: %s", it) }
            )
            .let { add(ID_SET_CONNECTION_RECOVERY, it) }
    }
}
