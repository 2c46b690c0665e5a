/*
 * Dagger subcomponent in ViewScope, created through its Builder, whose only exposed dependency is
 * the sessions view-model factory.
 */
package ru.bravania.app.feature.profile.sessions

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ActiveSessionsComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): ActiveSessionsComponent
    }
    fun getViewModelFactory(): ActiveSessionsViewModelFactory
}
