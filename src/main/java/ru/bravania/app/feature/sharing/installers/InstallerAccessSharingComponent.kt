/*
 * A Dagger view-scoped subcomponent exposes the installer view model factory, and its builder must
 * be given the items string array, which becomes injectable within it.
 */
package ru.bravania.app.feature.sharing.installers

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface InstallerAccessSharingComponent {

    val viewModelFactory: InstallerAccessSharingViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun items(items: Array<String>): Builder

        fun build(): InstallerAccessSharingComponent
    }

}
