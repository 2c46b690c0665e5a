/*
 * Dagger graph for the parking payment SDK. Before build(), callers must bind a
 * ParkingPayRepository and a Scheduler through the Builder. The graph then exposes one scoped
 * ParkingPayInteractor built from that repository.
 */
package ru.bravania.sdk.parkingpay

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayRepository

@Component(modules = [ParkingPaySdkModule::class])
@ParkingPaySdkScope
interface ParkingPaySdkComponent {

    val parkingPayInteractor: ParkingPayInteractor

    @Component.Builder
    interface Builder {

        fun build(): ParkingPaySdkComponent

        @BindsInstance
        fun repository(repository: ParkingPayRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
