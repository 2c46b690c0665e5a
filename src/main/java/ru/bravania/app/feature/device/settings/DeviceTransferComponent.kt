/*
 * A Dagger subcomponent for the device transfer screen. Its builder binds the device id as an
 * instance so the id can be injected in this scope, and build() exposes the view model factory.
 */
package ru.bravania.app.feature.device.settings

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface DeviceTransferComponent {
    val viewModelFactory: DeviceTransferViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun build(): DeviceTransferComponent
    }
}
