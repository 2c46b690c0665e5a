/*
 * Dagger subcomponent in ViewScope with no modules; its only output is the phone step's view model
 * factory.
 */
package ru.bravania.app.feature.wizard.steps.beacon.phone

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@[Subcomponent(modules = []) ViewScope]
internal interface BeaconPhoneViewComponent {
    val viewModelFactory: BeaconPhoneViewModelFactory

    @[Subcomponent.Builder]
    interface Builder {
        fun build(): BeaconPhoneViewComponent
    }
}
