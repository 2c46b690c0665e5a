/*
 * Declares a ViewScope-scoped Dagger subcomponent that exposes the payment history view model
 * factory and date format provider, created through its builder's build method.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider

@ViewScope
@Subcomponent
interface ParkingPayPaymentHistoryComponent {

    val viewModelFactory: ParkingPayPaymentHistoryViewModelFactory

    val dateFormatProvider: ParkingPayDateFormatProvider

    @Subcomponent.Builder
    interface Builder {

        fun build(): ParkingPayPaymentHistoryComponent
    }
}
