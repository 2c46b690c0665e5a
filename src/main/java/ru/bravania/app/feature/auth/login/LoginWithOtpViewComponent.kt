/*
 * Dagger view-scoped subcomponent that takes no arguments and exposes the factory for the login
 * view model.
 */
package ru.bravania.app.feature.auth.login

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface LoginWithOtpViewComponent {

    val viewModelFactory: LoginWithOtpViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): LoginWithOtpViewComponent
    }
}
