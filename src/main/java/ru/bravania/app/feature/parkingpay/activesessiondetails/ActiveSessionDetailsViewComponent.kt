/*
 * Dagger subcomponent for the active session details screen under ViewScope. Its builder takes the
 * ActiveSessionDetailsData as a bound instance and it exposes the view model factory.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData

@ViewScope
@Subcomponent
interface ActiveSessionDetailsViewComponent {

    val viewModelFactory: ActiveSessionDetailsViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun data(data: ActiveSessionDetailsData): Builder

        fun build(): ActiveSessionDetailsViewComponent
    }
}
