/*
 * A view-scoped Dagger subcomponent that the fragment builds without arguments, exposing only the
 * view model factory.
 */
package ru.bravania.app.feature.wizard.steps.vision.input

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
internal interface VisionStandaloneInputViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): VisionStandaloneInputViewComponent
    }

    fun getViewModelFactory(): VisionStandaloneInputViewModelFactory
}
