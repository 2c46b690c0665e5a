package ru.bravania.app.feature.appsettings.cache

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

/**
 * Per-view subcomponent of the cache screen and its two clear dialogs. Each of them builds its own
 * instance, while the view model they get from its factory is scoped to the activity.
 */
@ViewScope
@Subcomponent
interface CacheDataViewComponent {

    val viewModelFactory: CacheDataViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): CacheDataViewComponent
    }
}
