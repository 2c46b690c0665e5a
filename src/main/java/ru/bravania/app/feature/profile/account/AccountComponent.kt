/*
 * Dagger subcomponent in ViewScope that hands out AccountViewModelFactory and is built through its
 * Builder.
 */
package ru.bravania.app.feature.profile.account

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface AccountComponent {

    val viewModelFactory: AccountViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): AccountComponent
    }
}
