/*
 * Dagger subcomponent in view scope whose only exposed binding is the factory for LocaleViewModel.
 */
package ru.bravania.app.locale

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface LocaleViewComponent {
    val viewModelFactory: LocaleViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): LocaleViewComponent
    }
}
