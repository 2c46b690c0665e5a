/*
 * Dagger subcomponent in view scope that only supplies the view model factory; its builder takes
 * no inputs.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BeaconMonitoringViewComponent {

    fun getViewModelFactory(): BeaconMonitoringViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconMonitoringViewComponent
    }
}
