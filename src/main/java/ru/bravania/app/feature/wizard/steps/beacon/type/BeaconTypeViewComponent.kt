/*
 * Declares a Dagger subcomponent in ViewScope that provides the beacon type view model factory.
 * Its builder takes no arguments.
 */
package ru.bravania.app.feature.wizard.steps.beacon.type

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
internal interface BeaconTypeViewComponent {
    fun getViewModelFactory(): BeaconTypeViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconTypeViewComponent
    }
}
