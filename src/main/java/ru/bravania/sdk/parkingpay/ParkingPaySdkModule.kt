/*
 * Dagger module that builds the ParkingPayInteractor from the bound repository. The scope
 * annotation makes each component instance reuse a single interactor.
 */
package ru.bravania.sdk.parkingpay

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractorImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayRepository

@Module
class ParkingPaySdkModule {

    @Provides
    @ParkingPaySdkScope
    fun provideParkingPayInteractor(
            repository: ParkingPayRepository
    ): ParkingPayInteractor = ParkingPayInteractorImpl(repository)
}
