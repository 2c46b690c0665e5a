/*
 * Dagger component scoped to AppSupportFeatureScope that draws bindings from AppComponent and a
 * navigator given at build time, and exposes AppSupportViewModelFactory.
 */
package ru.bravania.app.feature.appsupport.di

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.appsupport.AppSupportViewModelFactory
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureNavigator

@AppSupportFeatureScope
@Component(dependencies = [AppComponent::class])
interface AppSupportFeatureComponent {

    val viewModelFactory: AppSupportViewModelFactory

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        /**
         * BindsInstance puts the given navigator straight into the graph. Dagger's build() throws
         * if it or appComponent was not set first.
         */
        @BindsInstance
        fun navigator(navigator: AppSupportFeatureNavigator): Builder

        fun build(): AppSupportFeatureComponent
    }
}
