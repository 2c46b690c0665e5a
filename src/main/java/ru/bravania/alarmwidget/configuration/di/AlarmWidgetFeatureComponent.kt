/*
 * Dagger graph for configuring one alarm widget: the builder binds its device name and id,
 * AppComponent supplies shared dependencies, and callers get the view model factory.
 */
package ru.bravania.alarmwidget.configuration.di

import dagger.BindsInstance
import dagger.Component

import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModelFactory
import ru.bravania.app.AppComponent

@[
AlarmWidgetFeatureScope
Component(
    modules = [AlarmWidgetFeatureModule::class],
    dependencies = [AppComponent::class]
)
]
interface AlarmWidgetFeatureComponent {
    val viewModelFactory: AlarmWidgetFeatureViewModelFactory

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun widgetDeviceName(deviceName: String?): Builder

        @BindsInstance
        fun widgetDeviceId(deviceId: Long): Builder

        fun appComponent(appComponent: AppComponent): Builder
        /**
         * Dagger's generated build() fails unless appComponent and the non-null device id were set
         * first.
         */
        fun build(): AlarmWidgetFeatureComponent
    }
}
