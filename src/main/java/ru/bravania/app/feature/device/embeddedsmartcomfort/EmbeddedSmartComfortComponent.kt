/*
 * Declares a view-scoped Dagger subcomponent that installs SmartComfortViewModule and exposes an
 * EmbeddedSmartComfortViewModelFactory, built through a Builder that takes no arguments.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewModule

@Subcomponent(
    modules = [SmartComfortViewModule::class]
)
@ViewScope
interface EmbeddedSmartComfortComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): EmbeddedSmartComfortComponent
    }

    val viewModelFactory: EmbeddedSmartComfortViewModelFactory
}
