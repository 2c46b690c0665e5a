/*
 * Dagger component scoped by SplashScreenScope that draws bindings from the app component and
 * exposes the splash view model factory; set appComponent before build.
 */
package ru.bravania.app.splash

import dagger.Component
import ru.bravania.app.AppComponent

@SplashScreenScope
@Component(dependencies = [AppComponent::class])
internal interface SplashScreenComponent {
    val viewModelFactory: SplashViewModelFactory

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): SplashScreenComponent
    }
}
