/*
 * Declares a view-scoped Dagger subcomponent that binds a string array at build time and exposes
 * the sharing view model factory.
 */
package ru.bravania.app.feature.sharing.fsp

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface FspAccessSharingComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun items(items: Array<String>): Builder

        fun build(): FspAccessSharingComponent
    }

    val viewModelFactory: FspAccessSharingViewModelFactory
}
