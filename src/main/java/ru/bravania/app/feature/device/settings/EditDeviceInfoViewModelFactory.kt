/*
 * Builds EditDeviceInfoViewModel for ViewModelProvider from the injected device id, interactors,
 * navigator and UI scheduler. The device id comes from the EditDeviceInfoComponent builder, which
 * exposes this factory.
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class EditDeviceInfoViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only a class assignable from EditDeviceInfoViewModel is accepted, and the unchecked cast
        // to T depends on this check. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(EditDeviceInfoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EditDeviceInfoViewModel(
                deviceId = deviceId,
                settingsInteractor = settingsInteractor,
                deviceInteractor = deviceInteractor,
                deviceFeatureNavigator = deviceFeatureNavigator,
                uiScheduler = uiScheduler,
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: " + modelClass)
        }
    }
}
