/*
 * Dagger component for the alarm settings feature, scoped to SettingsAlarmFeatureScope and
 * depending on AppComponent. It exposes the UI scheduler and the builders for the list and edit
 * view subcomponents. Its builder needs the AppComponent and the Application before build.
 */
package ru.bravania.app.feature.alarmsettings

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.app.AppComponent

@SettingsAlarmFeatureScope
@Component(dependencies = [AppComponent::class])
interface SettingsAlarmFeatureComponent {

    val uiScheduler: Scheduler

    val settingsAlarmViewComponent: SettingsAlarmViewComponent.Builder
    val settingsAlarmEditViewComponent: SettingsAlarmEditViewComponent.Builder

    @Component.Builder
    interface Builder {

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): SettingsAlarmFeatureComponent

        @BindsInstance
        fun application(application: Application): Builder
    }
}
