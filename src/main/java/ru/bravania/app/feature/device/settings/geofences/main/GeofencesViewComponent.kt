/*
 * Dagger subcomponent that takes the device id when built and supplies the geofence screen's view
 * model factory.
 */
package ru.bravania.app.feature.device.settings.geofences.main

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface GeofencesViewComponent {

    fun getViewModelFactory(): GeofencesViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun build(): GeofencesViewComponent
    }
}
