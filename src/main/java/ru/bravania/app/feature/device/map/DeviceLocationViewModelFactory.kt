/*
 * Creates DeviceLocationViewModel with the dependencies the view subcomponent injects, and refuses
 * any class the view model cannot be assigned to.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.device.domain.DeviceInteractor

internal class DeviceLocationViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val dayNameProvider: DayNameProvider,
    private val coordinatesCopyManager: CoordinatesCopyManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for DeviceLocationViewModel and for any supertype such as ViewModel, so the
        // unchecked cast below holds. Otherwise require throws IllegalArgumentException naming the
        // class.
        val isVmAssignable = modelClass.isAssignableFrom(DeviceLocationViewModel::class.java)
        require(isVmAssignable) { "unexpected modelClass: $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return DeviceLocationViewModel(
                deviceInteractor = deviceInteractor,
                dayNameProvider = dayNameProvider,
                coordinatesCopyManager = coordinatesCopyManager,
                uiScheduler = uiScheduler
        ) as T
    }
}
