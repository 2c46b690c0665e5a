/*
 * Dagger subcomponent in view scope, built with no arguments, that exposes the smart comfort view
 * model factory using the bindings from SmartComfortViewModule.
 */
package ru.bravania.app.feature.device.smartcomfort

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.control.SmartComfortViewModelFactory

@ViewScope
@Subcomponent(modules = [SmartComfortViewModule::class])
interface SmartComfortViewComponent {

    val viewModelFactory: SmartComfortViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): SmartComfortViewComponent
    }

}
