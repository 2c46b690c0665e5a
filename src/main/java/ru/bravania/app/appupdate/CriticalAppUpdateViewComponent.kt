/*
 * Dagger subcomponent in the view scope that exposes the critical update view model factory; the
 * dialog builds it through Builder.
 */
package ru.bravania.app.appupdate

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface CriticalAppUpdateViewComponent {

    val viewModelFactory: CriticalAppUpdateViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): CriticalAppUpdateViewComponent
    }
}
