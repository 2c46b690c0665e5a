/*
 * Dagger subcomponent that builds an injected SigmodRequestPinPresenter and needs no extra inputs.
 */
package ru.gardavex.wizard.steps.sigmod

import dagger.Subcomponent

@Subcomponent
interface SigmodRequestPinViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): SigmodRequestPinViewComponent
    }

    fun buildPresenter(): SigmodRequestPinPresenter
}
