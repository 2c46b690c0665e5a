package ru.bravania.app.feature.device.embeddedmap

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

/**
 * Provides the view model factory of [EmbeddedGoogleMapFragment]. The builder takes no inputs.
 */
@ViewScope
@Subcomponent
interface EmbeddedGoogleMapViewComponent {
    val viewModelFactory: EmbeddedMapViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): EmbeddedGoogleMapViewComponent
    }
}
