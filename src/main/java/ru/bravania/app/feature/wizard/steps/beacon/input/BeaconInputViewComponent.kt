/*
 * Dagger subcomponent in view scope that supplies the beacon input view model factory; callers
 * build it through its Builder.
 */
package ru.bravania.app.feature.wizard.steps.beacon.input

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
internal interface BeaconInputViewComponent {

    fun getViewModelFactory(): BeaconInputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconInputViewComponent
    }
}
