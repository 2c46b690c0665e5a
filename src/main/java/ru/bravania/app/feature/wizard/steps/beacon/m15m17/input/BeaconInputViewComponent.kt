/*
 * Dagger subcomponent in view scope that exposes the beacon input view model factory, created
 * through its Builder.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.input

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
internal interface BeaconInputViewComponent {

    fun getViewModelFactory(): BeaconInputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconInputViewComponent
    }
}
