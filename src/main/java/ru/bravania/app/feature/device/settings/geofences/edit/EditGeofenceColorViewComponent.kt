/*
 * Dagger subcomponent, scoped per view, that takes the screen arguments through its builder and
 * exposes the view model factory and map URL provider. The two ItemGeofence bindings are told
 * apart by the same @Named qualifiers the factory uses.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.app.mapbox.MapboxUrlsProvider

@ViewScope
@Subcomponent
interface EditGeofenceColorViewComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        @BindsInstance
        fun geofence(@Named("currentGeofence") geofence: ItemGeofence?): Builder

        @BindsInstance
        fun geofenceDraft(@Named("newGeofenceDraft") geofence: ItemGeofence): Builder

        @BindsInstance
        fun availableColors(colors: List<Int>): Builder

        fun build(): EditGeofenceColorViewComponent
    }

    val viewModelFactory: EditGeofenceColorViewModelFactory

    val mapboxUrlsProvider: MapboxUrlsProvider
}
