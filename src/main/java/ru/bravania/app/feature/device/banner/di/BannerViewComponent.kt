/*
 * Dagger view-scoped subcomponent that exposes the banner fragment factory and view model factory.
 * Its builder binds a caller-supplied fragment factory and a set of allowed banner types as
 * instances, so both must be passed before build.
 */
package ru.bravania.app.feature.device.banner.di

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.banner.BannerFragmentFactory
import ru.bravania.app.feature.device.banner.BannerViewModelFactory
import ru.bravania.app.feature.device.banner.model.BannerType

@ViewScope
@Subcomponent
interface BannerViewComponent {

    val bannerFragmentFactory: BannerFragmentFactory
    val viewModelFactory: BannerViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun bannerFragmentFactory(@BindsInstance bannerFragmentFactory: BannerFragmentFactory): Builder
        /**
         * The set is bound by its plain type, so anything in this component that injects
         * Set<BannerType> receives exactly this caller-supplied set.
         */
        fun allowedBannerTypes(@BindsInstance allowedBannerTypes: Set<BannerType>): Builder
        fun build(): BannerViewComponent
    }
}
