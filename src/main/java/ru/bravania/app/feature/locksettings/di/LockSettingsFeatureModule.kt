/*
 * Supplies the feature's navigator as a LockSettingsFeatureNavigatorImpl built from the
 * Application that AppComponent exposes.
 */
package ru.bravania.app.feature.locksettings.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigator
import ru.bravania.app.feature.locksettings.navigator.LockSettingsFeatureNavigatorImpl

@Module
class LockSettingsFeatureModule {

    /**
     * Scoped, so each component instance creates one navigator and shares it across its
     * subcomponents.
     */
    @Provides
    @LockSettingsFeatureScope
    fun provideLockSettingsFeatureNavigator(
        application: Application
    ): LockSettingsFeatureNavigator =
        LockSettingsFeatureNavigatorImpl(application)
}
