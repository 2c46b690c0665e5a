/*
 * Dagger module that provides the feature navigator, built from the Application, as one instance
 * per DevicesFeatureScope component.
 */
package ru.bravania.app.feature.devices

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigator
import ru.bravania.app.feature.devices.navigator.DevicesFeatureNavigatorImpl

@Module
class DevicesFeatureModule {

    /**
     * Because of the scope, every consumer within one feature component shares the same navigator
     * instance.
     */
    @DevicesFeatureScope
    @Provides
    fun provideDevicesFeatureNavigator(application: Application): DevicesFeatureNavigator {
        return DevicesFeatureNavigatorImpl(application)
    }
}
