/*
 * Dagger subcomponent scoped by ViewScope: its builder binds a device id as a Long instance, and
 * the component exposes that id together with the command-select view model factory.
 */
package ru.bravania.app.feature.widgetconfig.di

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectViewModelFactory

@ViewScope
@Subcomponent
interface WidgetCommandSelectComponent {
    val commandSelectViewModelFactory: CommandSelectViewModelFactory

    val deviceId: Long

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun deviceId(deviceId: Long): Builder
        fun build(): WidgetCommandSelectComponent
    }
}
