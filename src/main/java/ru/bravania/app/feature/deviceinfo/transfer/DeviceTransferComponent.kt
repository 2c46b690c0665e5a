/*
 * Dagger subcomponent in ViewScope whose builder yields the factory the transfer fragment uses to
 * create its view model.
 */
package ru.bravania.app.feature.deviceinfo.transfer

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface DeviceTransferComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): DeviceTransferComponent
    }

    val viewModelFactory: DeviceTransferViewModelFactory
}
