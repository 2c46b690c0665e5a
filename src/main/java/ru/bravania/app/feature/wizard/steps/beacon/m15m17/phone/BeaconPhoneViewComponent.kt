/*
 * Dagger subcomponent in ViewScope, built with no arguments, that supplies the phone step's view
 * model factory.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface BeaconPhoneViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconPhoneViewComponent
    }

    fun getViewModelFactory(): BeaconPhoneViewModelFactory
}
