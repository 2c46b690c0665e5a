/*
 * Dagger view-scoped subcomponent whose builder binds the device id. The fragment calls deviceId,
 * then build, and takes viewModelFactory from the result.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface MainScreenSettingsViewComponent {
    val viewModelFactory: MainScreenSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): MainScreenSettingsViewComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder
    }
}
