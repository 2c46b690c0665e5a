/*
 * A ViewScope Dagger subcomponent that exposes the fuel settings view-model factory; its Builder
 * takes no inputs.
 */
package ru.bravania.app.feature.device.fuelsettings

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface EditFuelSettingsViewComponent {

    val viewModelFactory: EditFuelSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): EditFuelSettingsViewComponent
    }
}
