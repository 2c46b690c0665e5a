/*
 * Builds SpeedLimitViewModel instances from the injected interactors and UI scheduler when a
 * view-model provider asks for one.
 */
package ru.bravania.app.feature.device.speedlimit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class SpeedLimitViewModelFactory @Inject constructor(
        private val deviceInteractor: DeviceInteractor,
        private val settingsInteractor: SettingsInteractor,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches any supertype of SpeedLimitViewModel, such as ViewModel itself. Each call
        // returns a new instance, and any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SpeedLimitViewModel::class.java)) {
            return SpeedLimitViewModel(
                    deviceInteractor,
                    settingsInteractor,
                    uiScheduler) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
