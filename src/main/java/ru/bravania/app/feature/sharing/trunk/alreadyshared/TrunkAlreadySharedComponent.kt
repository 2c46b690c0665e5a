/*
 * Dagger subcomponent scoped to a single view: its builder binds the given TrunkLinkCommon as an
 * instance, so the view-model factory it exposes can be injected with that link.
 */
package ru.bravania.app.feature.sharing.trunk.alreadyshared

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon

@ViewScope
@Subcomponent
interface TrunkAlreadySharedComponent {

    val viewModelFactory: TrunkAlreadySharedViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun trunkLink(trunkLink: TrunkLinkCommon): Builder

        fun build(): TrunkAlreadySharedComponent
    }

}
