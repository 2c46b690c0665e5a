/*
 * A Dagger subcomponent scoped to one confirm view. It is built with ConfirmData and exposes the
 * view model factory.
 */
package ru.bravania.app.feature.auth.confirm

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface ConfirmViewComponent {
    val viewModelFactory: ConfirmViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun confirmData(confirmData: ConfirmData): Builder
        fun build(): ConfirmViewComponent
    }
}
