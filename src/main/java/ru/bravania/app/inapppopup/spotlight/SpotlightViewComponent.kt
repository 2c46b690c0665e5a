/*
 * Dagger subcomponent, scoped to ViewScope, that exposes SpotlightViewModelFactory;
 * SpotlightFragment builds it from the app component and reads the factory.
 */
package ru.bravania.app.inapppopup.spotlight

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.inapppopup.spotlight.vm.SpotlightViewModelFactory

@ViewScope
@Subcomponent
interface SpotlightViewComponent {

    val viewModelFactory: SpotlightViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): SpotlightViewComponent
    }
}
