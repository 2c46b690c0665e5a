/*
 * Dagger view-scoped subcomponent whose only output is the payment methods view-model factory,
 * created through its Builder.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ParkingPayPaymentMethodsComponent {
    val viewModelFactory: ParkingPayPaymentMethodsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ParkingPayPaymentMethodsComponent
    }
}
