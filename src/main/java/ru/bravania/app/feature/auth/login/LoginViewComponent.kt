/*
 * A Dagger subcomponent in ViewScope that gives the login screen its two view model factories;
 * each build() call on the Builder creates a new instance.
 */
package ru.bravania.app.feature.auth.login

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface LoginViewComponent {

    val viewModelFactory: LoginViewModelFactory
    val diagnosticsViewModelFactory: UnauthorizedDiagnosticsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): LoginViewComponent
    }
}
