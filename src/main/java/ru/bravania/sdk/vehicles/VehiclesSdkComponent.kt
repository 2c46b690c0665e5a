/*
 * Dagger component for the vehicles SDK: callers must bind a VehiclesRepository and a Scheduler
 * through the Builder before build(), and the scoped VehiclesInteractor is then created by
 * VehiclesSdkModule.
 */
package ru.bravania.sdk.vehicles

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesRepository

@VehiclesSdkScope
@Component(modules = [VehiclesSdkModule::class])
interface VehiclesSdkComponent {

    val vehiclesInteractor: VehiclesInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun repository(repository: VehiclesRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): VehiclesSdkComponent
    }
}
