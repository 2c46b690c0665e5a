/*
 * Dagger subcomponent: its builder yields a component that creates the presenter with injected
 * dependencies.
 */
package ru.gardavex.wizard.steps.sigmod

import dagger.Subcomponent

@Subcomponent
interface SigmodInputViewComponent {

    fun buildPresenter(): SigmodInputPresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): SigmodInputViewComponent
    }

}
