/*
 * Dagger subcomponent in view scope. It is built with a device id, binds that id for injection and
 * exposes the sensors view-model factory.
 */
package ru.bravania.app.feature.device.settings.sensors

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface SensorsViewComponent {

    val viewModelFactory: SensorsViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): SensorsViewComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder
    }
}
