/*
 * Dagger view-scoped subcomponent whose builder produces the factory that the restore screen uses
 * for its view model.
 */
package ru.bravania.app.feature.auth.restore

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface RestoreViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): RestoreViewComponent
    }

    val viewModelFactory: RestoreViewModelFactory
}
