/*
 * Dagger view-scoped subcomponent that provides the view model factory; its builder must bind the
 * confirmation code before build.
 */
package ru.bravania.app.feature.auth.restore

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface RestoreConfirmViewComponent {

    val viewModelFactory: RestoreConfirmViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): RestoreConfirmViewComponent

        @BindsInstance
        fun code(code: String): Builder
    }
}
