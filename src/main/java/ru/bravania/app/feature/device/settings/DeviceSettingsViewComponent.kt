/*
 * Dagger subcomponent in view scope, wired with DeviceSettingsViewModule, that exposes
 * DeviceSettingsViewModelFactory. Its builder takes no inputs and only builds.
 */
package ru.bravania.app.feature.device.settings

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent(modules = [DeviceSettingsViewModule::class])
@ViewScope
interface DeviceSettingsViewComponent {

    val viewModelFactory: DeviceSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): DeviceSettingsViewComponent
    }
}
