/*
 * A Dagger subcomponent in ViewScope that exposes RegisterEmailViewModelFactory and is built
 * without arguments.
 */
package ru.bravania.app.feature.auth.login

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface RegisterEmailViewComponent {

    val viewModelFactory: RegisterEmailViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): RegisterEmailViewComponent
    }
}
