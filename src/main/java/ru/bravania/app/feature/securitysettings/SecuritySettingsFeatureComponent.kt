/*
 * Dagger component for the security settings feature, in AppSettingsFeatureScope and built on
 * AppComponent. The builder gathers AppComponent, the navigator and the module before build(). The
 * component then hands out the view model factory, the UI scheduler and builders for three view
 * subcomponents, which inherit this graph's bindings.
 */
package ru.bravania.app.feature.securitysettings

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.appsettings.AppSettingsFeatureScope
import ru.bravania.app.feature.securitysettings.access.AppAccessViewComponent
import ru.bravania.app.feature.securitysettings.access.LockTypeViewComponent
import ru.bravania.app.feature.securitysettings.access.deprecated.AppSecurityViewComponent
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator

@AppSettingsFeatureScope
@Component(modules = [SecuritySettingsFeatureModule::class], dependencies = [AppComponent::class])
interface SecuritySettingsFeatureComponent {

    @Component.Builder
    interface Builder {
        /**
         * A component dependency, so only AppComponent's exposed provision methods can be injected
         * here.
         */
        fun appComponent(appComponent: AppComponent): Builder

        /**
         * Binds the navigator directly into the graph. It is non-nullable, so build() throws if it
         * was never set.
         */
        @BindsInstance
        fun navigator(navigator: SecuritySettingsFeatureNavigator): Builder

        /**
         * Optional: the module has a no-argument constructor, so Dagger creates it when this is
         * skipped.
         */
        fun securitySettingsFeatureModule(securitySettingsFeatureModule: SecuritySettingsFeatureModule): Builder

        fun build(): SecuritySettingsFeatureComponent
    }

    val viewModelFactory: SecuritySettingsFeatureViewModelFactory

    val uiScheduler: Scheduler

    val lockTypeViewComponent: LockTypeViewComponent.Builder

    val appAccessViewComponent: AppAccessViewComponent.Builder

    val appSecurityViewComponent: AppSecurityViewComponent.Builder
}
