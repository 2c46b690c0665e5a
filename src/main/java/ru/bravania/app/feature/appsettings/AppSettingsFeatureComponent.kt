/*
 * Feature-scoped Dagger component for app settings, built from the app component together with the
 * feature module. It exposes the view model factory and the UI scheduler, plus builders for the
 * view subcomponents of the feature's screens. Each screen can build its own graph from this one.
 * The activity keeps one instance and shares it through its FragmentActivity extensions.
 */
package ru.bravania.app.feature.appsettings

import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.appsettings.about.AboutViewComponent
import ru.bravania.app.feature.appsettings.cache.CacheDataViewComponent
import ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewComponent
import ru.bravania.app.feature.appsettings.main.AppSettingsViewComponent
import ru.bravania.app.feature.appsettings.sound.AppSoundViewComponent
import ru.bravania.app.feature.appsettings.sound.AppSoundsViewComponent
import ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewComponent
import ru.bravania.app.feature.appsettings.sound.NotificationSoundsViewComponent
import ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewComponent

@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        AppSettingsFeatureModule::class
    ]
)
/**
 * Bindings with this scope, such as the navigator, are created once per component instance, and
 * the activity builds a new component in each onCreate.
 */
@AppSettingsFeatureScope
interface AppSettingsFeatureComponent {

    val viewModelFactory: SettingsViewModelFactory

    val uiScheduler: Scheduler

    val appSettingsViewComponent: AppSettingsViewComponent.Builder

    val aboutViewComponent: AboutViewComponent.Builder

    val appSoundViewComponent: AppSoundViewComponent.Builder

    val appSoundsViewComponent: AppSoundsViewComponent.Builder

    val notificationSettingsViewComponent: NotificationSettingsViewComponent.Builder

    val notificationSoundsViewComponent: NotificationSoundsViewComponent.Builder

    val cacheDataViewComponent: CacheDataViewComponent.Builder

    val diagnosticsViewComponent: DiagnosticsViewComponent.Builder

    val widgetSettingsViewComponent: WidgetSettingsViewComponent.Builder

    @Component.Builder
    interface Builder {

        /**
         * The app component is a declared dependency, so it must be passed before build; otherwise
         * build throws.
         */
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): AppSettingsFeatureComponent
    }
}
