/*
 * Dagger subcomponent, built with no arguments, that creates the transfer-input presenter with its
 * injected dependencies.
 */
package ru.gardavex.wizard.steps.transfer

import dagger.Subcomponent

@Subcomponent
interface TransferInputViewComponent {

    fun buildPresenter(): TransferInputPresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): TransferInputViewComponent
    }
}
