/*
 * Dagger subcomponent in ViewScope that supplies the devices screen's view-model factory;
 * DevicesFragment builds one from the feature component.
 */
package ru.bravania.app.feature.devices

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface DevicesViewComponent {

    val viewModelFactory: DevicesViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): DevicesViewComponent
    }
}
