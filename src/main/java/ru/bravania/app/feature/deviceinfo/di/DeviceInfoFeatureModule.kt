/*
 * Supplies the feature navigator, built from the Application available in the graph.
 */
package ru.bravania.app.feature.deviceinfo.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigatorImpl

@Module
class DeviceInfoFeatureModule {

    /**
     * Scoped, so every consumer within one feature component shares a single navigator instance.
     */
    @DeviceInfoFeatureScope
    @Provides
    fun provideDeviceInfoFeatureNavigator(application: Application): DeviceInfoFeatureNavigator {
        return DeviceInfoFeatureNavigatorImpl(application)
    }
}
