/*
 * Dagger subcomponent for a view-scoped screen: its builder binds the chosen payment item as an
 * instance, and the built component supplies the info view model factory.
 */
package ru.bravania.app.feature.parkingpay.info

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO

@ViewScope
@Subcomponent
interface ParkingPayInfoComponent {

    fun getViewModelFactory(): ParkingPayInfoViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun paymentData(paymentData: ItemPaymentDTO): Builder

        fun build(): ParkingPayInfoComponent
    }

}
