package ru.bravania.app.feature.device.embeddedmap

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.mapbox.MapboxUrlsProvider

/**
 * Provides the view model factory and the map style urls of [EmbeddedMapLibreFragment]. The
 * builder takes no inputs.
 */
@ViewScope
@Subcomponent
interface EmbeddedMapLibreViewComponent {
    val viewModelFactory: EmbeddedMapViewModelFactory

    val mapboxUrlsProvider: MapboxUrlsProvider

    @Subcomponent.Builder
    interface Builder {
        fun build(): EmbeddedMapLibreViewComponent
    }
}
