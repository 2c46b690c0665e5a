/*
 * Dagger subcomponent, scoped to a view, that takes a device id at build time and exposes the
 * factory for DeviceInfo view models.
 */
package ru.bravania.app.feature.device.settings

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface DeviceInfoComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun build(): DeviceInfoComponent
    }

    val viewModelFactory: DeviceInfoViewModelFactory
}
