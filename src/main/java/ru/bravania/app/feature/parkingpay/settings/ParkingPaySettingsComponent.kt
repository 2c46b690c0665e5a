/*
 * Dagger subcomponent, scoped per view, that supplies the parking-pay settings view-model factory
 * through its Builder.
 */
package ru.bravania.app.feature.parkingpay.settings

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ParkingPaySettingsComponent {

    val viewModelFactory: ParkingPaySettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): ParkingPaySettingsComponent
    }
}
