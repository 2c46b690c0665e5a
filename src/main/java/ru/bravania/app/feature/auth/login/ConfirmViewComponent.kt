/*
 * Dagger subcomponent scoped to one confirm screen: its builder takes ConfirmData as a bound
 * instance, and build() exposes the ConfirmViewModelFactory.
 */
package ru.bravania.app.feature.auth.login

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface ConfirmViewComponent {
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun confirmData(confirmData: ConfirmData): Builder
        fun build(): ConfirmViewComponent
    }

    val viewModelFactory: ConfirmViewModelFactory
}
