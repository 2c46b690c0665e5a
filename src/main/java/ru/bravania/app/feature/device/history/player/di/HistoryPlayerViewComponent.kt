/*
 * A view-scoped Dagger subcomponent that exposes the history player view-model factory. Its
 * builder binds the url string and the integer eventId as instances, so both must be set before
 * build() and can then be injected anywhere in this graph, while HistoryPlayerViewModule supplies
 * the player objects.
 */
package ru.bravania.app.feature.device.history.player.di

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.history.player.HistoryPlayerViewModelFactory

@ViewScope
@Subcomponent(
    modules = [
        HistoryPlayerViewModule::class
    ]
)
interface HistoryPlayerViewComponent {

    val viewModelFactory: HistoryPlayerViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): HistoryPlayerViewComponent

        @BindsInstance
        fun url(url: String): Builder

        @BindsInstance
        fun eventId(eventId: Int): Builder
    }
}
