/*
 * Builds EditGeofenceViewModel from constructor-injected values: the device id, the optional
 * geofence and the colors bound by the screen's subcomponent builder, plus the interactors,
 * navigator and UI scheduler.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.feature.device.map.DayNameProvider
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class EditGeofenceViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val geofence: ItemGeofence?,
    private val geofenceColors: List<Int>,
    private val geofencesInteractor: GeofencesInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val dayNameProvider: DayNameProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts EditGeofenceViewModel or any of its supertypes, so the
        // unchecked cast holds for every accepted class. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(EditGeofenceViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EditGeofenceViewModel(
                deviceId,
                geofence,
                geofenceColors,
                geofencesInteractor,
                deviceInteractor,
                vehiclesInteractor,
                dayNameProvider,
                navigator,
                uiScheduler,
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
