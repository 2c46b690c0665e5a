/*
 * Creates MapViewModel for ViewModelProvider and passes it the thirteen constructor-injected
 * dependencies in the same order. Dagger fills this constructor. Within MapViewComponent, for
 * example, LocationEngineManager comes from the builder and LocationToggleManager from
 * MapViewModule.
 */
package ru.bravania.app.feature.device.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.maps.domain.MapsInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

class MapViewModelFactory @Inject constructor(
        private val navigator: DeviceFeatureNavigator,
        private val appConfig: AppConfig,
        private val deviceInteractor: DeviceInteractor,
        private val settingsInteractor: SettingsInteractor,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val vehiclesInteractor: VehiclesInteractor,
        private val mapsInteractor: MapsInteractor,
        private val geofencesInteractor: GeofencesInteractor,
        private val dayNameProvider: DayNameProvider,
        private val obdNameProvider: ObdNameProvider,
        private val locationEngineManager: LocationEngineManager,
        private val locationToggleManager: LocationToggleManager,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns a
        // MapViewModel. The cast to T is unchecked.
        return if (modelClass.isAssignableFrom(MapViewModel::class.java)) {
            MapViewModel(
                    navigator,
                    appConfig,
                    deviceInteractor,
                    settingsInteractor,
                    appSettingsInteractor,
                    vehiclesInteractor,
                    mapsInteractor,
                    geofencesInteractor,
                    dayNameProvider,
                    obdNameProvider,
                    locationEngineManager,
                    locationToggleManager,
                    uiScheduler
            ) as T
        } else {
            // Any other class, such as an unrelated view model, fails immediately instead of
            // returning a wrong type.
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }

}
