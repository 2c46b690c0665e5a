/*
 * Dagger subcomponent in view scope that hands out the unit view model factory. Its builder takes
 * the device id and UnitNameProvider as bound instances before build.
 */
package ru.bravania.app.feature.device.settings.units

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface MeasureUnitComponent {

    val viewModelFactory: MeasureUnitViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): MeasureUnitComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        @BindsInstance
        fun unitProvider(unitNameProvider: UnitNameProvider): Builder
    }
}
