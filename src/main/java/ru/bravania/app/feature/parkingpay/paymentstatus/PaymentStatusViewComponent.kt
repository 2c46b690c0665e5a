/*
 * Dagger subcomponent in view scope that hands the fragment its view model factory, built with no
 * arguments.
 */
package ru.bravania.app.feature.parkingpay.paymentstatus

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface PaymentStatusViewComponent {

    val viewModelFactory: PaymentStatusViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): PaymentStatusViewComponent
    }

}
