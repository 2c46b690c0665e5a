/*
 * View-scoped Dagger subcomponent exposing the view model factory; the fragment builds one through
 * Builder.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelinkinput

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface VisionDeviceLinkInputViewComponent {

    val viewModelFactory: VisionDeviceLinkInputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): VisionDeviceLinkInputViewComponent
    }

}
