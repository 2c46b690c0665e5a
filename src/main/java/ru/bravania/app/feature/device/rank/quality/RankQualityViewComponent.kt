/*
 * Dagger view-scoped subcomponent whose only job is to supply the rank-quality view model factory,
 * built through its Builder.
 */
package ru.bravania.app.feature.device.rank.quality

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface RankQualityViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): RankQualityViewComponent
    }

    val viewModelFactory: RankQualityViewModelFactory
}
