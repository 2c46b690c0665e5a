/*
 * Dagger subcomponent, scoped per view, that supplies the confirmation view-model factory. Its
 * builder must receive the payment data before build() so the factory can be injected with it.
 */
package ru.bravania.app.feature.parkingpay.confirmation

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO

@Subcomponent
@ViewScope
interface ParkingPayConfirmationComponent {

    val viewModelFactory: ParkingPayConfirmationViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): ParkingPayConfirmationComponent

        /**
         * Binds the given payment data into this subcomponent's graph, so anything in it can
         * inject that data.
         */
        @BindsInstance
        fun paymentData(paymentData: ItemPaymentDTO): Builder
    }
}
