/*
 * Dagger subcomponent in view scope that exposes the factory for the SIM cards view model.
 */
package ru.bravania.app.feature.device.sim

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface SimCardsComponent {

    val viewModelFactory: SimViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): SimCardsComponent
    }
}
