/*
 * Dagger subcomponent in view scope that gives the configure-server fragment its view model
 * factory and is built through a builder that takes no arguments.
 */
package ru.bravania.app.feature.auth.config

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ConfigureServerViewComponent {

    val viewModelFactory: ConfigureServerViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ConfigureServerViewComponent
    }

}
