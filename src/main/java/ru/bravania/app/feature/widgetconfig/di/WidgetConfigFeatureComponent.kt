/*
 * Root Dagger component of the widget settings feature. It takes app-wide bindings from
 * AppComponent and binds appWidgetId as an Int for the feature module and factories. It hands out
 * builders for the settings and command-select subcomponents, and both builder inputs must be set
 * before build.
 */
package ru.bravania.app.feature.widgetconfig.di

import dagger.BindsInstance
import dagger.Component

import ru.bravania.app.AppComponent
import ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModelFactory

@WidgetConfigFeatureScope
@Component(modules = [WidgetConfigFeatureModule::class], dependencies = [AppComponent::class])
interface WidgetConfigFeatureComponent {
    val selectDeviceViewModelFactory: SelectDeviceViewModelFactory
    val widgetSettingsComponent: WidgetSettingsComponent.Builder
    val widgetCommandSelectComponent: WidgetCommandSelectComponent.Builder

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun appWidgetId(appWidgetId: Int): Builder
        fun build(): WidgetConfigFeatureComponent
    }
}
