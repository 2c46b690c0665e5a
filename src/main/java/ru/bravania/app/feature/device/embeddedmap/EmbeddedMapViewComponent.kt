package ru.bravania.app.feature.device.embeddedmap

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

/**
 * Provides the view model factory of [EmbeddedMapFragment], the wrapper that picks the embedded map.
 * The builder takes no inputs, so every binding comes from the parent component.
 */
@ViewScope
@Subcomponent
interface EmbeddedMapViewComponent {
    val embeddedMapWrapperViewModelFactory: EmbeddedMapWrapperViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): EmbeddedMapViewComponent
    }
}
