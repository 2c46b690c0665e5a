/*
 * View-scoped Dagger subcomponent that exposes the debt screen's view-model factory. Its builder
 * must receive an ItemPaymentDTO through paymentData before build, which makes that instance
 * injectable inside the subcomponent.
 */
package ru.bravania.app.feature.parkingpay.debt

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO

@Subcomponent
@ViewScope
interface ParkingPayHasDebtComponent {

    val viewModelFactory: ParkingPayHasDebtViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun paymentData(paymentData: ItemPaymentDTO): Builder

        fun build(): ParkingPayHasDebtComponent
    }
}
