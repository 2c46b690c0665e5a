/*
 * Dagger subcomponent scoped to the view that takes the history link as a bound instance and
 * exposes the view model factory built with HistoryInfoModule.
 */
package ru.bravania.app.feature.device.history.info

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent(
    modules = [
        HistoryInfoModule::class,
    ],
)
@ViewScope
interface HistoryInfoViewComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun link(link: String): Builder
        fun build(): HistoryInfoViewComponent
    }

    val viewModelFactory: HistoryInfoViewModelFactory
}
