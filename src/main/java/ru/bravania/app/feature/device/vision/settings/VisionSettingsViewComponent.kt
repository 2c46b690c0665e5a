/*
 * Dagger subcomponent in view scope whose only output is the settings view-model factory, created
 * through its builder.
 */
package ru.bravania.app.feature.device.vision.settings

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface VisionSettingsViewComponent {
    val viewModelFactory: VisionSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): VisionSettingsViewComponent
    }
}
