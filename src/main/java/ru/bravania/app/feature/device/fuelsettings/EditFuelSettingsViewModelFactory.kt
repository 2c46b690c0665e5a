/*
 * Creates EditFuelSettingsViewModel for a ViewModelProvider and hands it the four dependencies
 * that Dagger injects into this factory's constructor.
 */
package ru.bravania.app.feature.device.fuelsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class EditFuelSettingsViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom accepts EditFuelSettingsViewModel or any of its supertypes, such as
            // ViewModel, which keeps the unchecked cast to T sound; any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(EditFuelSettingsViewModel::class.java) -> {
                EditFuelSettingsViewModel(
                    deviceInteractor = deviceInteractor,
                    settingsInteractor = settingsInteractor,
                    obdNameProvider = obdNameProvider,
                    uiScheduler = uiScheduler
                ) as T
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
