/*
 * Supplies one app-scoped WearConnectionManager. When uiConfig.otpVisible is set, it provides the
 * Wearable-backed implementation, built with the application context and the module's ioScheduler.
 * Otherwise it provides the no-op implementation, which never uses that scheduler.
 */
package ru.bravania.app.wear

import android.app.Application
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.app.AppScope

@Module
class WearModule(private val ioScheduler: Scheduler) {
    @AppScope @Provides
    fun provideWearConnectionManager(
        application: Application,
        appConfig: AppConfig
    ): WearConnectionManager =
        if (appConfig.uiConfig.otpVisible) WearConnectionManagerImpl(
            application,
            ioScheduler
        ) else WearConnectionManagerDummy()
}
