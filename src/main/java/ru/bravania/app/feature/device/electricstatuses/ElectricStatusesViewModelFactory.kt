/*
 * Builds ElectricStatusesViewModel for ViewModelProvider from injected dependencies, passing each
 * one straight to the view model's constructor.
 */
package ru.bravania.app.feature.device.electricstatuses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.control.VehicleStorageHelper
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class ElectricStatusesViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val vehicleResourcesCache: VehicleStorageHelper,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ElectricStatusesViewModel::class.java)) {
            ElectricStatusesViewModel(
                deviceInteractor = deviceInteractor,
                vehiclesInteractor = vehiclesInteractor,
                vehicleResourcesCache = vehicleResourcesCache,
                navigator = navigator,
                uiScheduler = uiScheduler
            ) as T
        } else {
            // Any other requested class fails immediately instead of returning a wrong type.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
