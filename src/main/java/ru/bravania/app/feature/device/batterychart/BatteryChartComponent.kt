/*
 * Dagger view-scoped subcomponent with no bound inputs whose only output is the battery chart view
 * model factory.
 */
package ru.bravania.app.feature.device.batterychart

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BatteryChartComponent {

    val viewModelFactory: BatteryChartViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BatteryChartComponent
    }
}
