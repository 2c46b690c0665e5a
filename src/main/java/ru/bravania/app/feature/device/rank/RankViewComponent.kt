/*
 * Dagger subcomponent that gives the rank screen its view-model factory within ViewScope.
 */
package ru.bravania.app.feature.device.rank

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface RankViewComponent {

    val viewModelFactory: RankViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): RankViewComponent
    }
}
