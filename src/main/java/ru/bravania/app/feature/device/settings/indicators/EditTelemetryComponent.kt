/*
 * Dagger subcomponent in @ViewScope that exposes EditTelemetryViewModelFactory; create it through
 * its Builder, then call build().
 */
package ru.bravania.app.feature.device.settings.indicators

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface EditTelemetryComponent {

    val viewModelFactory: EditTelemetryViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): EditTelemetryComponent
    }
}
