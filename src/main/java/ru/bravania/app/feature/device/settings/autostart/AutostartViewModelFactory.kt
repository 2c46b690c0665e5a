/*
 * Builds the autostart settings view model for ViewModelProvider, passing on the device id,
 * settings interactor, navigator and UI scheduler it was injected with.
 */
package ru.bravania.app.feature.device.settings.autostart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.settings.domain.SettingsInteractor

class AutostartViewModelFactory @Inject constructor(
        private val deviceId: Long,
        private val settingsInteractor: SettingsInteractor,
        private val navigator: DeviceFeatureNavigator,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any unrelated class
        // is rejected with IllegalArgumentException.
        if (modelClass.isAssignableFrom(SettingsAutostartViewModel::class.java)) {
            return SettingsAutostartViewModel(
                    deviceId,
                    settingsInteractor,
                    navigator,
                    uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
