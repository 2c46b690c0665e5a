/*
 * ViewModelProvider factory that takes its constructor arguments from the view subcomponent and
 * builds EditGeofenceColorViewModel, rejecting any other class.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence

class EditGeofenceColorViewModelFactory @Inject constructor(
    private val deviceId: Long,
    @Named("currentGeofence") private val geofence: ItemGeofence?,
    @Named("newGeofenceDraft") private val newGeofenceDraft: ItemGeofence,
    private val geofenceColors: List<@JvmSuppressWildcards Int>,
    private val geofencesInteractor: GeofencesInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel supertypes of the view model, since it always
        // fits them.
        if (!modelClass.isAssignableFrom(EditGeofenceColorViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        return EditGeofenceColorViewModel(
            deviceId,
            geofence,
            newGeofenceDraft,
            geofenceColors,
            geofencesInteractor,
            navigator,
            uiScheduler
        ) as T
    }
}
