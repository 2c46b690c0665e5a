/*
 * Dagger subcomponent at view scope that exposes a MapViewModelFactory. It takes MapViewModule's
 * bindings plus a LocationEngineManager.
 */
package ru.bravania.app.feature.device.map

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManager

@Subcomponent(modules = [MapViewModule::class])
@ViewScope
interface MapViewComponent {

    val viewModelFactory: MapViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        /**
         * Must be called before build().
         */
        @BindsInstance
        fun locationEngineManager(locationEngineManager: LocationEngineManager): Builder

        fun build(): MapViewComponent
    }

}
