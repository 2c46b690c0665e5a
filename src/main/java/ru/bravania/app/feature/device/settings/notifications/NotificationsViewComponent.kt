/*
 * Dagger subcomponent in ViewScope. Its builder binds a device id and a name provider before
 * build, and it exposes the view-model factory built from them.
 */
package ru.bravania.app.feature.device.settings.notifications

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface NotificationsViewComponent {
    val viewModelFactory: NotificationsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        @BindsInstance
        fun nameProvider(nameProvider: StringNameProvider): Builder

        fun build(): NotificationsViewComponent
    }
}
