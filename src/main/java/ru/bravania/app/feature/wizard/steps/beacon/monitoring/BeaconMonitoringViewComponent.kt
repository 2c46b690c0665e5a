/*
 * View-scoped Dagger subcomponent whose only job is to supply the beacon monitoring view model
 * factory; it is built through a parameterless Builder.
 */
package ru.bravania.app.feature.wizard.steps.beacon.monitoring

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BeaconMonitoringViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconMonitoringViewComponent
    }

    fun getViewModelFactory(): BeaconMonitoringViewModelFactory
}
