/*
 * A view-scoped Dagger subcomponent supplies the OBD errors view-model factory.
 */
package ru.bravania.app.feature.device.settings.can

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ObdErrorsComponent {

    val viewModelFactory: ObdErrorsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ObdErrorsComponent

        /**
         * The bound deviceId becomes injectable inside this subcomponent.
         */
        @BindsInstance
        fun deviceId(deviceId: Long): Builder
    }
}
