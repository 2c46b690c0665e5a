/*
 * Dagger component for the security settings feature, scoped with AppSettingsFeatureScope, that
 * combines SecuritySettingsFeatureModule with what AppComponent exposes. A caller must pass the
 * AppComponent to the Builder before build(); the graph then hands out the view model factory and
 * a Scheduler.
 */
package ru.bravania.app.feature.securitysettings.di

import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.appsettings.AppSettingsFeatureScope
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModelFactory

@AppSettingsFeatureScope
@Component(
    modules = [
        SecuritySettingsFeatureModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface SecuritySettingsFeatureComponent {

    fun getViewModelFactory(): SecuritySettingsFeatureViewModelFactory

    /**
     * SecuritySettingsFeatureModule does not provide a Scheduler, so this one has to come through
     * AppComponent.
     */
    fun getUiScheduler(): Scheduler

    @Component.Builder
    interface Builder {

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): SecuritySettingsFeatureComponent
    }
}
