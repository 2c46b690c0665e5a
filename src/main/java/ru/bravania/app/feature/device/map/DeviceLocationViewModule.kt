/*
 * Provides one CoordinatesCopyManagerImpl per view subcomponent, built on the Application rather
 * than on an activity context.
 */
package ru.bravania.app.feature.device.map

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.ViewScope

@Module
internal class DeviceLocationViewModule {

    @Provides
    @ViewScope
    fun provideCoordinatesCopyManager(application: Application): CoordinatesCopyManager {
        return CoordinatesCopyManagerImpl(application)
    }
}
