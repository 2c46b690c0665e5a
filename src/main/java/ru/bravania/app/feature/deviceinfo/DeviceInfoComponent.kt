/*
 * Dagger subcomponent in ViewScope exposing only the view-model factory; its builder needs no
 * inputs.
 */
package ru.bravania.app.feature.deviceinfo

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface DeviceInfoComponent {

    val viewModelFactory: DeviceInfoViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): DeviceInfoComponent
    }
}
