/*
 * A Dagger subcomponent with view scope that exposes the view-model factory. The fragment builds
 * one through Builder and reads only viewModelFactory.
 */
package ru.bravania.app.feature.auth.support

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface TechnicalSupportViewComponent {
    val viewModelFactory: TechnicalSupportViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): TechnicalSupportViewComponent
    }
}
