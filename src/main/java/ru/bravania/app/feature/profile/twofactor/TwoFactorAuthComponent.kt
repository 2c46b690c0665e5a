/*
 * Dagger subcomponent whose builder takes no inputs and exposes the two-factor view model factory.
 */
package ru.bravania.app.feature.profile.twofactor

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface TwoFactorAuthComponent {
    val viewModelFactory: TwoFactorAuthViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): TwoFactorAuthComponent
    }
}
