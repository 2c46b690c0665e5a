/*
 * Dagger subcomponent, limited to ViewScope, that provides the factory for the M13 input view
 * model. Its Builder takes no inputs, so the fragment calls build() and then
 * getViewModelFactory().
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.input

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
internal interface BeaconM13InputViewComponent {

    fun getViewModelFactory(): BeaconM13InputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconM13InputViewComponent
    }
}
