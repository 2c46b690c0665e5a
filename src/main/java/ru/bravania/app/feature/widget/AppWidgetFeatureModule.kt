/*
 * Provides the feature's single WidgetManager, built once per scoped component from the context,
 * time source, settings interactor and the builder's scheduler.
 */
package ru.bravania.app.feature.widget

import android.content.Context
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import kotlin.Lazy
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.widgetsync.data.WidgetManagerImpl
import ru.bravania.widgetsync.domain.WidgetManager

@Module
internal class AppWidgetFeatureModule {

    /**
     * Reading appSettingsInteractor.value here resolves the Lazy when WidgetManager is first
     * requested, not when the component is built.
     */
    @Provides
    @AppWidgetFeatureScope
    fun provideWidgetManager(
        context: Context,
        timeProvider: TimeProvider,
        appSettingsInteractor: Lazy<AppSettingsInteractor>,
        uiScheduler: Scheduler
    ): WidgetManager = WidgetManagerImpl(context, timeProvider, appSettingsInteractor.value, uiScheduler)
}
