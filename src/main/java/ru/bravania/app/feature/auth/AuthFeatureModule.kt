/*
 * Binds AuthFeatureNavigator to its implementation, built from the Application that AppComponent
 * supplies.
 */
package ru.bravania.app.feature.auth

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigatorImpl

@Module
class AuthFeatureModule {

    @Provides
    @AuthFeatureScope
    fun provideAuthFeatureNavigator(
        application: Application
    ): AuthFeatureNavigator {
        return AuthFeatureNavigatorImpl(application)
    }

}
