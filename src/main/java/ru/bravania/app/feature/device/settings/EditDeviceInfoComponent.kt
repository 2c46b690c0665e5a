/*
 * Dagger subcomponent in ViewScope that provides the edit-device-info view model factory for one
 * device id.
 */
package ru.bravania.app.feature.device.settings

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface EditDeviceInfoComponent {

    fun getViewModelFactory(): EditDeviceInfoViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        /**
         * Must be called before build, because it supplies the Long that the factory needs.
         */
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun build(): EditDeviceInfoComponent
    }
}
