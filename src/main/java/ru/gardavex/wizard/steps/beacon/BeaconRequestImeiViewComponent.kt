/*
 * Dagger subcomponent whose builder takes no inputs, so the presenter's interactor and scheduler
 * must come from the parent graph.
 */
package ru.gardavex.wizard.steps.beacon

import dagger.Subcomponent

@Subcomponent
interface BeaconRequestImeiViewComponent {

    fun buildPresenter(): BeaconRequestImeiPresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconRequestImeiViewComponent
    }

}
