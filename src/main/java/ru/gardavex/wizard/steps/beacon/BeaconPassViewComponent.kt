/*
 * Dagger subcomponent whose builder yields a graph that constructs the injected password
 * presenter.
 */
package ru.gardavex.wizard.steps.beacon

import dagger.Subcomponent

@Subcomponent
interface BeaconPassViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconPassViewComponent
    }

    fun buildPresenter(): BeaconPassPresenter
}
