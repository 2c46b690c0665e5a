/*
 * Dagger subcomponent in view scope that exposes the BLE settings view-model factory and is built
 * through its argument-free Builder.
 */
package ru.bravania.app.feature.device.settings.ble

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface BleSettingsComponent {
    fun getViewModelFactory(): BleSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BleSettingsComponent
    }
}
