/*
 * Provides the settings screen's navigator, built on the Application; being ViewScope-scoped,
 * there is one instance per WidgetSettingsComponent.
 */
package ru.bravania.app.feature.widgetconfig.di

import android.app.Application

import dagger.Module
import dagger.Provides

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigator
import ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigatorImpl

@Module
class WidgetSettingsModule {
    @Provides
    @ViewScope
    fun provideWidgetFeatureConfigNavigator(application: Application): WidgetConfigFeatureNavigator {
        return WidgetConfigFeatureNavigatorImpl(application)
    }
}
