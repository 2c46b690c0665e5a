/*
 * Dagger subcomponent in view scope whose only job is to hand out the beacon password view model
 * factory.
 */
package ru.bravania.app.feature.wizard.steps.beacon.pass

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BeaconPassViewComponent {
    fun getViewModelFactory(): BeaconPassViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconPassViewComponent
    }
}
