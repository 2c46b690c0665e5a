/*
 * Dagger module that binds DeviceSettingsHintStorage to DeviceSettingsHintStorageImpl built from
 * the Application, cached within ViewScope.
 */
package ru.bravania.app.feature.device.settings

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.ViewScope

@Module
class DeviceSettingsViewModule {

    @ViewScope
    @Provides
    fun provideHintStorage(application: Application): DeviceSettingsHintStorage =
        DeviceSettingsHintStorageImpl(application)
}
