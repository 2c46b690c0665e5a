/*
 * Declares a Dagger subcomponent for the rank history view that takes a ColorProvider instance at
 * build time and exposes the view model factory.
 */
package ru.bravania.app.feature.device.rank.history

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface RankHistoryViewComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun colorProvider(colorProvider: ColorProvider): Builder

        fun build(): RankHistoryViewComponent

    }

    fun getViewModelFactory(): RankHistoryViewModelFactory

}
