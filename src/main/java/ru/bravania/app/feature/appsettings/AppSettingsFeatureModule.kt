/*
 * Provides one navigator per feature component, built from the Application.
 */
package ru.bravania.app.feature.appsettings

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.appsettings.navigator.AppSettingsFeatureNavigatorImpl

@Module
class AppSettingsFeatureModule {

    @Provides
    @AppSettingsFeatureScope
    fun provideAppSettingsFeatureNavigator(
        application: Application
    ): AppSettingsFeatureNavigator {
        // The implementation receives only the Application, not the activity.
        return AppSettingsFeatureNavigatorImpl(application)
    }
}
