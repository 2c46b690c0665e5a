/*
 * Dagger subcomponent in ViewScope that exposes the bonded-device view model factory; its builder
 * takes no arguments.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BleDevicesViewComponent {

    val viewModelFactory: BleDevicesViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BleDevicesViewComponent
    }
}
