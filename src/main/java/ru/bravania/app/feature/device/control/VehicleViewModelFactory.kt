/*
 * Builds VehicleViewModel for a ViewModelProvider from the injected device and vehicles
 * interactors, the VehicleStorageHelper and the UI scheduler. Each create call returns a new
 * instance. A class that VehicleViewModel cannot be assigned to gets IllegalArgumentException.
 */
package ru.bravania.app.feature.device.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.control.model.VehicleViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class VehicleViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val vehicleStorageHelper: VehicleStorageHelper,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for VehicleViewModel or any supertype such as ViewModel. The cast below is
        // unchecked.
        if (modelClass.isAssignableFrom(VehicleViewModel::class.java))
            return VehicleViewModel(
                deviceInteractor, vehiclesInteractor, vehicleStorageHelper, uiScheduler
            ) as T
        else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
