/*
 * Dagger subcomponent in ViewScope that a caller builds through its Builder to get the view-model
 * factory for the electric statuses screen.
 */
package ru.bravania.app.feature.device.electricstatuses

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ElectricStatusesComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): ElectricStatusesComponent
    }

    fun getViewModelFactory(): ElectricStatusesViewModelFactory
}
