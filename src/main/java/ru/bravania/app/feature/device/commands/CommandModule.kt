/*
 * Provides ViewScope bindings for CommandComponent, giving one EngineStartMinutesStorageImpl per
 * scope.
 */
package ru.bravania.app.feature.device.commands

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.bravania.app.feature.ViewScope

@Module
class CommandModule {
    @Provides
    @ViewScope
    fun provideEngineStartMinutesStorage(application: Application): EngineStartMinutesStorage =
        EngineStartMinutesStorageImpl(application)

    @Provides
    @ViewScope
    fun provideEditModeOnly(editModeOnly: Boolean?): EditMode =
        EditMode(editModeOnly ?: false)
}
