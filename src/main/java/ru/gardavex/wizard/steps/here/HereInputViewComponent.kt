/*
 * Dagger subcomponent with an argument-free builder that only supplies a HereInputPresenter.
 */
package ru.gardavex.wizard.steps.here

import dagger.Subcomponent

@Subcomponent
interface HereInputViewComponent {

    fun buildPresenter(): HereInputPresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): HereInputViewComponent
    }
}
