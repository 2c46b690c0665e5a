/*
 * Dagger subcomponent whose builder yields a component that supplies an injected
 * BeaconInputPresenter.
 */
package ru.gardavex.wizard.steps.beacon

import dagger.Subcomponent

@Subcomponent
interface BeaconInputViewComponent {
    fun buildPresenter(): BeaconInputPresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconInputViewComponent
    }
}
