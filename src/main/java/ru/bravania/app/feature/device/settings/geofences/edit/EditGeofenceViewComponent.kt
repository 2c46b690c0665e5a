/*
 * Dagger subcomponent for one editor screen. Its builder binds the device id, the optional edited
 * geofence and the palette colors as instances. The component exposes the view model factory and
 * the map style URL provider.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.app.mapbox.MapboxUrlsProvider

@Subcomponent
@ViewScope
interface EditGeofenceViewComponent {
    val viewModelFactory: EditGeofenceViewModelFactory
    val mapboxUrlsProvider: MapboxUrlsProvider

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        @BindsInstance
        fun geofence(geofence: ItemGeofence?): Builder

        @BindsInstance
        fun availableColors(colors: List<Int>): Builder

        fun build(): EditGeofenceViewComponent
    }
}
