/*
 * Dagger component for the geofences SDK: the caller must bind a GeofencesRepository and a
 * Scheduler through the builder before build(), and getInteractor then returns the one interactor
 * cached for this component.
 */
package ru.gardavex.sdk.geofences

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.gardavex.sdk.geofences.domain.GeofencesRepository

@GeofencesSdkScope
@Component(
    modules = [GeofencesSdkModule::class]
)
interface GeofencesSdkComponent {

    @Component.Builder
    interface Builder {

        fun build(): GeofencesSdkComponent

        @BindsInstance
        fun repository(repository: GeofencesRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }

    fun getInteractor(): GeofencesInteractor
}
