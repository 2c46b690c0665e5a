/*
 * Dagger view-scoped subcomponent whose builder the fragment uses to obtain the
 * HereInputViewModelFactory.
 */
package ru.bravania.app.feature.wizard.steps.here.input

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface HereInputViewComponent {

    fun getViewModelFactory(): HereInputViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): HereInputViewComponent
    }
}
