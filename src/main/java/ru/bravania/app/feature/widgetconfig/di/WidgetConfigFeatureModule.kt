/*
 * Feature-scoped providers. WidgetSizeManagerImpl gets the bound appWidgetId and the Application
 * binding. AllowedCommandsProviderImpl is built on that same scoped manager, so both read one
 * widget id for the component's lifetime.
 */
package ru.bravania.app.feature.widgetconfig.di

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProvider
import ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProviderImpl
import ru.bravania.app.feature.widgetconfig.main.WidgetSizeManager
import ru.bravania.app.feature.widgetconfig.main.WidgetSizeManagerImpl

@Module
class WidgetConfigFeatureModule {
    @Provides
    @WidgetConfigFeatureScope
    fun provideWidgetSizeManager(
        appWidgetId: Int,
        application: Application,
    ): WidgetSizeManager {
        return WidgetSizeManagerImpl(appWidgetId, application)
    }

    @Provides
    @WidgetConfigFeatureScope
    fun providerAllowedCommandsProvider(
        widgetSizeManager: WidgetSizeManager,
    ): AllowedCommandsProvider {
        return AllowedCommandsProviderImpl(widgetSizeManager)
    }
}
