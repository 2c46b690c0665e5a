/*
 * A Dagger subcomponent in view scope; its builder needs no inputs and exposes only the view-model
 * factory.
 */
package ru.bravania.app.alarm

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface AlarmViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): AlarmViewComponent
    }

    fun getViewModelFactory(): AlarmViewModelFactory
}
