/*
 * Dagger subcomponent in view scope that exposes the history view model factory. Its nested
 * builder builds it and takes no inputs.
 */
package ru.bravania.app.feature.device.history

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
internal interface HistoryViewComponent {

    val viewModelFactory: HistoryViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): HistoryViewComponent
    }
}
