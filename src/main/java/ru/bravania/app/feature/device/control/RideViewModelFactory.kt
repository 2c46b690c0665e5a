/*
 * Creates the ride view model from the device interactor, OBD name provider, app config and UI
 * scheduler. It rejects with IllegalArgumentException any class that is neither RideViewModel nor
 * a supertype of it.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.control.model.RideViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor

class RideViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(RideViewModel::class.java))
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        // Each call builds a new instance, and ViewModelProvider caches it for the owner's
        // lifetime.
        return RideViewModel(deviceInteractor, obdNameProvider, appConfig, uiScheduler) as T
    }
}
