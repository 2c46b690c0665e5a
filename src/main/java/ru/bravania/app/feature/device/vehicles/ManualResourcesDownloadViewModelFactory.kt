/*
 * Hand-written ViewModelProvider factory, injected by Dagger with the two interactors and the UI
 * scheduler, that builds ManualResourcesDownloadViewModel and rejects every other requested class.
 */
package ru.bravania.app.feature.device.vehicles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class ManualResourcesDownloadViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also accepts a supertype of this view model, such as ViewModel itself.
        // Any unrelated class throws IllegalArgumentException.
        modelClass.isAssignableFrom(ManualResourcesDownloadViewModel::class.java) ->
            ManualResourcesDownloadViewModel(deviceInteractor, vehiclesInteractor, uiScheduler) as T
        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    } as T
}
