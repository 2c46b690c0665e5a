/*
 * View-scoped Dagger subcomponent that exposes the onboarding view model factory. The screen name,
 * statistics manager and image loader are bound on the builder and must be supplied before build.
 */
package ru.bravania.app.onboarding

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.onboarding.model.ItemScreenName

@Subcomponent
@ViewScope
interface OnboardingComponent {

    val viewModelFactory: OnboardingViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun screenName(screenName: ItemScreenName): Builder

        @BindsInstance
        fun statisticsManager(statisticsManager: OnboardingStatisticsManager): Builder

        @BindsInstance
        fun imageLoader(imageLoader: ImageLoader): Builder

        fun build(): OnboardingComponent
    }
}
