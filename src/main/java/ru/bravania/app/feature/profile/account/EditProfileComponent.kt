/*
 * Dagger subcomponent in ViewScope; each build() call creates a new instance that exposes the
 * injected AccountViewModelFactory.
 */
package ru.bravania.app.feature.profile.account

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface EditProfileComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): EditProfileComponent
    }

    val viewModelFactory: AccountViewModelFactory
}
