/*
 * View-scoped Dagger subcomponent that exposes the Mapbox view-model factory. Its builder binds a
 * MapState into the graph.
 */
package ru.bravania.app.feature.device.map

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface MapboxViewComponent {
    val viewModelFactory: MapboxViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        /**
         * Must be called before build(), because Dagger rejects a missing non-nullable bound
         * instance.
         */
        @BindsInstance fun mapState(mapState: MapState): Builder

        fun build(): MapboxViewComponent
    }
}
