/*
 * A Dagger subcomponent in ViewScope that gives the fragment its TransferInputViewModelFactory,
 * whose dependencies Dagger injects.
 */
package ru.bravania.app.feature.wizard.steps.transfer

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
internal interface TransferInputViewComponent {

    val viewModelFactory: TransferInputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): TransferInputViewComponent
    }
}
