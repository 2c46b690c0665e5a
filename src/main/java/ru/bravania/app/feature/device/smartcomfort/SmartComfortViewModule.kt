/*
 * Dagger module that supplies the smart comfort icon URL provider, built from the Application.
 * Because it is view-scoped, each scoped component creates one SmartComfortIconUrlProviderImpl and
 * reuses it.
 */
package ru.bravania.app.feature.device.smartcomfort

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProviderImpl

@Module
class SmartComfortViewModule {

    @ViewScope
    @Provides
    fun provideSmartComfortIconUrlProvider(application: Application): SmartComfortIconUrlProvider =
            SmartComfortIconUrlProviderImpl(application)

}
