/*
 * View-scoped Dagger subcomponent whose only exposed binding is the factory for lock type view
 * models.
 */
package ru.bravania.app.feature.securitysettings.access

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface LockTypeViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): LockTypeViewComponent
    }
    val viewModelFactory: LockTypeViewModelFactory
}
