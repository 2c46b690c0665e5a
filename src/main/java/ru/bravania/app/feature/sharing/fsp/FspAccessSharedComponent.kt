/*
 * Declares a view-scoped Dagger subcomponent whose builder binds the shared-user item array at
 * build time and exposes the view model factory built from it.
 */
package ru.bravania.app.feature.sharing.fsp

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice

@Subcomponent
@ViewScope
interface FspAccessSharedComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun items(items: Array<ItemUserWithSharedDevice>): Builder

        fun build(): FspAccessSharedComponent
    }

    val viewModelFactory: FspAccessSharedViewModelFactory
}
