/*
 * Dagger component for the alarm settings feature, scoped to AlarmSettingsFeatureScope. It takes
 * app-wide bindings from AppComponent and the alarm mapper from AlarmSettingsFeatureModule.
 * Callers build it from the app component, a device id and a navigator, then get builders for the
 * settings and edit view subcomponents, which inherit these bindings.
 */
package ru.bravania.app.feature.alarmsettings.di

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.alarmsettings.edit.di.EditAlarmViewComponent
import ru.bravania.app.feature.alarmsettings.navigator.AlarmSettingsFeatureNavigator
import ru.bravania.app.feature.alarmsettings.settings.di.AlarmSettingsViewComponent

@AlarmSettingsFeatureScope
@Component(
    modules = [
        AlarmSettingsFeatureModule::class,
    ],
    dependencies = [
        AppComponent::class,
    ],
)
interface AlarmSettingsFeatureComponent {
    val alarmSettingsViewComponent: AlarmSettingsViewComponent.Builder
    val editAlarmViewComponent: EditAlarmViewComponent.Builder

    @Component.Builder
    interface Builder {

        fun build(): AlarmSettingsFeatureComponent

        /**
         * Dagger requires this dependency before build() and throws IllegalStateException if it is
         * missing.
         */
        fun appComponent(appComponent: AppComponent): Builder
        @BindsInstance
        fun deviceId(deviceId: Long): Builder
        @BindsInstance
        fun navigator(navigator: AlarmSettingsFeatureNavigator): Builder
    }
}
