/*
 * ViewScope subcomponent for the settings screen. The caller binds a ConfigMode and an
 * ObdNameProvider; Dagger hands them to WidgetSettingsViewModelFactory along with the navigator
 * from WidgetSettingsModule, and the component also exposes both bound values. Both builder
 * methods must be called before build.
 */
package ru.bravania.app.feature.widgetconfig.di

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModelFactory
import ru.bravania.app.feature.widgetconfig.model.ConfigMode

@ViewScope
@Subcomponent(modules = [WidgetSettingsModule::class])
interface WidgetSettingsComponent {
    val widgetSettingsViewModelFactory: WidgetSettingsViewModelFactory
    val configMode: ConfigMode
    val obdNameProvider: ObdNameProvider

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun configMode(configMode: ConfigMode): Builder
        @BindsInstance
        fun obdNameProvider(obdNameProvider: ObdNameProvider): Builder
        fun build(): WidgetSettingsComponent
    }
}
