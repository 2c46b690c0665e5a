/*
 * View-scoped Dagger subcomponent that exposes the factory for the reed list view model; its
 * builder takes no arguments.
 */
package ru.bravania.app.feature.device.settings.reed

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ReedComponent {

    val viewModelFactory: ReedViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ReedComponent
    }

}
