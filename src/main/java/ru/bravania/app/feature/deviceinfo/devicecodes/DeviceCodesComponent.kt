/*
 * View-scoped Dagger subcomponent whose builder takes no inputs and which exposes only the
 * device-codes view-model factory.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface DeviceCodesComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): DeviceCodesComponent
    }

    val viewModelFactory: DeviceCodesViewModelFactory
}
