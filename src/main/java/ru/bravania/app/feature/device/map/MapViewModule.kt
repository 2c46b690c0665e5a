/*
 * Dagger module for MapViewComponent that provides a LocationToggleManager, built as
 * LocationToggleManagerImpl over the Application and scoped to ViewScope.
 */
package ru.bravania.app.feature.device.map

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.ViewScope

/**
 * Map view module.
 *
 * @see MapViewComponent
 */
@Module
class MapViewModule {

    @ViewScope
    @Provides
    fun provideLocationToggleManager(application: Application): LocationToggleManager {
        return LocationToggleManagerImpl(application)
    }

}
