/*
 * Dagger module that passes the builder-bound repository and scheduler into
 * VehiclesInteractorImpl; VehiclesSdkScope makes one component reuse a single interactor.
 */
package ru.bravania.sdk.vehicles

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractorImpl
import ru.bravania.sdk.vehicles.domain.VehiclesRepository

@Module
class VehiclesSdkModule {

    @VehiclesSdkScope
    @Provides
    fun provideVehiclesInteractor(
        repository: VehiclesRepository,
        scheduler: Scheduler
    ): VehiclesInteractor = VehiclesInteractorImpl(repository, scheduler)
}
