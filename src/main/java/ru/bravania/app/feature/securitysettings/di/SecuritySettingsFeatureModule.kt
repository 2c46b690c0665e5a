/*
 * Dagger module that binds SecuritySettingsFeatureNavigator to
 * SecuritySettingsFeatureNavigatorImpl, built from the Application.
 */
package ru.bravania.app.feature.securitysettings.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.appsettings.AppSettingsFeatureScope
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator
import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigatorImpl

@Module
class SecuritySettingsFeatureModule {

    @Provides
    @AppSettingsFeatureScope
    fun provideSecuritySettingsFeatureNavigator(
            application: Application
    ): SecuritySettingsFeatureNavigator {
        return SecuritySettingsFeatureNavigatorImpl(application)
    }
}
