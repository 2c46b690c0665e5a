/*
 * Dagger subcomponent in ViewScope that supplies the trunk sharing view model factory; its Builder
 * takes no arguments before build.
 */
package ru.bravania.app.feature.sharing.trunk.sharing

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface TrunkSharingComponent {

    fun getViewModelFactory(): TrunkSharingViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): TrunkSharingComponent
    }
}
