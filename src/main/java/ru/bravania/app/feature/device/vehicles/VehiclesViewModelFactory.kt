/*
 * Creates VehiclesViewModel from the device id, interactor, navigator and UI scheduler injected
 * into this factory.
 */
package ru.bravania.app.feature.device.vehicles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class VehiclesViewModelFactory @Inject constructor(
        private val deviceId: Long,
        private val vehiclesInteractor: VehiclesInteractor,
        private val navigator: DeviceFeatureNavigator,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VehiclesViewModel::class.java)) {
            // The unchecked cast holds because the check above only accepts classes that
            // VehiclesViewModel can be assigned to.
            return VehiclesViewModel(deviceId, vehiclesInteractor, navigator, uiScheduler) as T
        }
        // Any other requested class is rejected with an exception.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
