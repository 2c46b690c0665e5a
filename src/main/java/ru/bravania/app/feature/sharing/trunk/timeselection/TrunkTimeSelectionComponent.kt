/*
 * Dagger subcomponent scoped to the time picker view. Its builder must receive the expiration
 * time, bound under the name "expirationTime", before build. The built component then provides the
 * view model factory.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface TrunkTimeSelectionComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance fun expirationTime(@Named("expirationTime") expirationTime: Long): Builder

        fun build(): TrunkTimeSelectionComponent
    }

    val viewModelFactory: TrunkTimeSelectionViewModelFactory
}
