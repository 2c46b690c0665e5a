/*
 * Dagger subcomponent in view scope that exposes the injected factory for the password view model.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BeaconPassViewComponent {
    val viewModelFactory: BeaconPassViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconPassViewComponent
    }
}
