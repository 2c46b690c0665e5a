/*
 * Builds MeasureUnitViewModel from the injected device id, interactors, navigator and UI scheduler
 * so that a ViewModelProvider can create it; a request for any other class raises
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.device.settings.units

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class MeasureUnitViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype of MeasureUnitViewModel; in
            // both cases the built instance is an instance of modelClass, which is what the
            // unchecked cast to T relies on.
            modelClass.isAssignableFrom(MeasureUnitViewModel::class.java) -> {
                MeasureUnitViewModel(
                    deviceId = deviceId,
                    settingsInteractor = settingsInteractor,
                    deviceInteractor = deviceInteractor,
                    navigator = deviceFeatureNavigator,
                    uiScheduler = uiScheduler
                ) as T
            }

            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
