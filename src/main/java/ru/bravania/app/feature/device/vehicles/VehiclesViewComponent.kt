/*
 * Dagger view-scoped subcomponent that takes the device id at build time and exposes the vehicles
 * and market view-model factories.
 */
package ru.bravania.app.feature.device.vehicles

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface VehiclesViewComponent {
    val vehiclesViewModelFactory: VehiclesViewModelFactory
    val marketViewModelFactory: MarketViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun build(): VehiclesViewComponent
    }
}
