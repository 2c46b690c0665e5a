/*
 * View-scoped Dagger subcomponent that exposes the map settings view-model factory, with a builder
 * that binds no instances.
 */
package ru.bravania.app.feature.device.map

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface MapSettingsViewComponent {
    val mapSettingsViewModelFactory: MapSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): MapSettingsViewComponent
    }
}
