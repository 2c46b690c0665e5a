/*
 * Supplies the geofences component's interactor by wrapping the bound repository and scheduler in
 * GeofencesInteractorImpl.
 */
package ru.gardavex.sdk.geofences

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.gardavex.sdk.geofences.domain.GeofencesInteractorImpl
import ru.gardavex.sdk.geofences.domain.GeofencesRepository

@Module
class GeofencesSdkModule {

    /**
     * The scope annotation makes each component instance create this interactor once and return
     * that same instance on every request.
     */
    @Provides
    @GeofencesSdkScope
    fun provideGeofencesInteractor(
        repository: GeofencesRepository,
        scheduler: Scheduler
    ): GeofencesInteractor {
        return GeofencesInteractorImpl(
            repository = repository,
            scheduler = scheduler
        )
    }
}
