/*
 * View-scoped Dagger subcomponent whose builder, reached through the wizard feature component,
 * supplies the view model factory used by both device-link fragments.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface VisionDeviceLinkViewComponent {

    val viewModelFactory: VisionDeviceLinkViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): VisionDeviceLinkViewComponent
    }
}
