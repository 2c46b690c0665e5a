/*
 * View-scoped Dagger subcomponent whose only exposed binding is the factory for
 * AppAccessViewModel.
 */
package ru.bravania.app.feature.securitysettings.access

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface AppAccessViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): AppAccessViewComponent
    }
    val viewModelFactory: AppAccessViewModelFactory
}
