/*
 * Dagger subcomponent scoped to one view; its only exposed binding is HelpViewModelFactory, built
 * through the nested Builder.
 */
package ru.bravania.app.feature.auth.register

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface HelpViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): HelpViewComponent
    }

    fun getViewModelFactory(): HelpViewModelFactory

}
