/*
 * Dagger subcomponent, scoped to ViewScope, that provides the AutostartViewModelFactory for one
 * device.
 */
package ru.bravania.app.feature.device.settings.autostart

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface AutostartComponent {
    val viewModelFactory: AutostartViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        /**
         * The device id given here can be injected anywhere in this subcomponent's graph.
         */
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun build(): AutostartComponent
    }
}
