/*
 * Dagger subcomponent that builds a TypePresenter with its injected interactor and scheduler.
 */
package ru.gardavex.wizard.steps

import dagger.Subcomponent

@Subcomponent
interface TypeViewComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): TypeViewComponent

    }

    fun buildPresenter(): TypePresenter

}
