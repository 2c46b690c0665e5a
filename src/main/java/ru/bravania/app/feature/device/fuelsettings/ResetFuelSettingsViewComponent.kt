/*
 * View-scoped Dagger subcomponent exposing the reset dialog's view model factory, created through
 * a builder that takes no arguments.
 */
package ru.bravania.app.feature.device.fuelsettings

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface ResetFuelSettingsViewComponent {

    val viewModelFactory: ResetFuelSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ResetFuelSettingsViewComponent
    }
}
