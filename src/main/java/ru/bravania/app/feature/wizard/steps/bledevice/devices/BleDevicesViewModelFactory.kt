/*
 * Builds BleDevicesViewModel for ViewModelProvider, passing on its four constructor-injected
 * dependencies unchanged. Any request that does not pass the assignability check throws
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.ble.BluetoothDeviceSerialManager
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.wizard.domain.WizardInteractor

class BleDevicesViewModelFactory @Inject constructor(
    private val wizardInteractor: WizardInteractor,
    private val bluetoothDeviceSerialManager: BluetoothDeviceSerialManager,
    private val bluetoothManager: BluetoothManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is BleDevicesViewModel or one of its supertypes; a request for
        // ViewModel::class.java also passes and gets a BleDevicesViewModel.
        if (modelClass.isAssignableFrom(BleDevicesViewModel::class.java)) {
            return BleDevicesViewModel(
                wizardInteractor,
                bluetoothDeviceSerialManager,
                bluetoothManager,
                uiScheduler
            ) as T
        }

        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
