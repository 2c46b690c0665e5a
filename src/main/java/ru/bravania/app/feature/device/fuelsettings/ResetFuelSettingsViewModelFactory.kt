/*
 * Builds ResetFuelSettingsViewModel for ViewModelProvider, passing its four injected dependencies
 * straight through by name.
 */
package ru.bravania.app.feature.device.fuelsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.device.ObdNameProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class ResetFuelSettingsViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of ResetFuelSettingsViewModel,
        // and the unchecked cast to T relies on this check.
        if (modelClass.isAssignableFrom(ResetFuelSettingsViewModel::class.java)) {
            return ResetFuelSettingsViewModel(
                deviceInteractor = deviceInteractor,
                settingsInteractor = settingsInteractor,
                obdNameProvider = obdNameProvider,
                uiScheduler = uiScheduler
            ) as T
        } else {
            // Any other requested class is rejected, and the message names it.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
