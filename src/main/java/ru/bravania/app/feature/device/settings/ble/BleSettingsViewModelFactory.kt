/*
 * Creates BleSettingsViewModel for a ViewModelProvider and hands it every dependency this factory
 * receives by injection. A request for any other class makes create throw
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.device.settings.ble

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.ble.BluetoothDeviceSerialManager
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor

class BleSettingsViewModelFactory @Inject constructor(
    private val appConfig: AppConfig,
    private val deviceInteractor: DeviceInteractor,
    private val demoManager: DemoManager,
    private val navigator: DeviceFeatureNavigator,
    private val bluetoothDeviceSerialManager: BluetoothDeviceSerialManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    // region ViewModelProvider.Factory implementation

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also matches a request for a supertype of BleSettingsViewModel,
            // ViewModel itself for example. The result is then cast to T without a check, so a
            // mismatched T fails only where it is used.
            modelClass.isAssignableFrom(BleSettingsViewModel::class.java) -> BleSettingsViewModel(
                appConfig, deviceInteractor, demoManager, navigator, bluetoothDeviceSerialManager, uiScheduler
            )
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        } as T

    // endregion
}
