/*
 * Dagger view-scoped subcomponent that exposes the activation code view model factory; its builder
 * takes no arguments.
 */
package ru.bravania.app.feature.wizard.steps.activationcode

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent()
interface ActivationCodeInputViewComponent {

    val viewModelFactory: ActivationCodeInputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ActivationCodeInputViewComponent
    }
}
