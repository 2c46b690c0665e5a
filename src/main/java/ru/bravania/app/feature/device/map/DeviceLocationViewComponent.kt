/*
 * Dagger subcomponent under ViewScope that builds the location view model factory, taking the copy
 * manager from its module.
 */
package ru.bravania.app.feature.device.map

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent(modules = [DeviceLocationViewModule::class])
@ViewScope
internal interface DeviceLocationViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): DeviceLocationViewComponent
    }

    fun getViewModelFactory(): DeviceLocationViewModelFactory
}
