/*
 * Builds GeofencesViewModel for ViewModelProvider, passing on the deviceId, navigator, interactor
 * and UI scheduler it receives through injection.
 */
package ru.bravania.app.feature.device.settings.geofences.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator

class GeofencesViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val navigator: DeviceFeatureNavigator,
    private val geofencesInteractor: GeofencesInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(GeofencesViewModel::class.java)) {
            return GeofencesViewModel(deviceId, navigator, geofencesInteractor, uiScheduler) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
