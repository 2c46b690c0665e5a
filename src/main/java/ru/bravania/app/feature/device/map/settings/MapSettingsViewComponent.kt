package ru.bravania.app.feature.device.map.settings

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModelFactory

/**
 * Dagger subcomponent for one view scope. It exposes the factories the map settings screen needs.
 */
@ViewScope
@Subcomponent
interface MapSettingsViewComponent {
    val mapSettingsViewModelFactory: MapSettingsViewModelFactory
    val speedLimitViewModelFactory: SpeedLimitViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): MapSettingsViewComponent
    }
}
