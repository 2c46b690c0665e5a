/*
 * Dagger subcomponent whose builder yields a component that constructs BeaconMonitoringPresenter
 * with injected dependencies.
 */
package ru.gardavex.wizard.steps.beacon

import dagger.Subcomponent

@Subcomponent
interface BeaconMonitoringViewComponent {

    fun buildPresenter(): BeaconMonitoringPresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconMonitoringViewComponent
    }

}
