/*
 * A Dagger subcomponent in ViewScope that gives the fragment its view model factory; its builder
 * takes no arguments.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.phone

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
internal interface BeaconM13PhoneViewComponent {
    val viewModelFactory: BeaconM13PhoneViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconM13PhoneViewComponent
    }
}
