/*
 * View-scoped Dagger subcomponent for editing one reed, built with a device id and an index.
 */
package ru.bravania.app.feature.device.settings.reed

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ReedEditComponent {

    fun getViewModelFactory(): ReedEditViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        /**
         * Set deviceId and index before build, because Dagger's builder rejects a missing required
         * instance.
         */
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        @BindsInstance
        fun index(index: Int): Builder

        fun build(): ReedEditComponent

    }

}
