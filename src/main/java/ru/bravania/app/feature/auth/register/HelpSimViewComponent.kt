/*
 * A Dagger subcomponent in view scope that supplies the factory HelpSimFragment uses to create
 * HelpSimViewModel. Its builder takes no arguments.
 */
package ru.bravania.app.feature.auth.register

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface HelpSimViewComponent {

    fun getViewModelFactory(): HelpSimViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): HelpSimViewComponent
    }
}
