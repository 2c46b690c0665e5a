/*
 * Supplies the rate-app popup and the objects it needs. The availability manager is built from
 * device, feature config, service message, command, time, launch count and storage sources, and
 * the popup wraps it. The popup then joins the shared InAppPopup set, where InAppModule drops it
 * when rate-us is hidden.
 */
package ru.bravania.app.inapppopup.di

import android.app.Application

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Scheduler

import ru.bravania.app.AppScope
import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.rate.CanShowRateApp
import ru.bravania.app.inapppopup.rate.RateAppAvailabilityManager
import ru.bravania.app.inapppopup.rate.RateAppStorage
import ru.bravania.app.inapppopup.rate.RateAppStorageImpl
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor

@Module
class RateAppModule {

    @IntoSet
    @Provides
    @AppScope
    fun provideRateAppPopup(
        availabilityManager: RateAppAvailabilityManager
    ): InAppPopup = CanShowRateApp(availabilityManager)

    @Provides
    @AppScope
    fun provideRateAppStorage(
        application: Application
    ): RateAppStorage = RateAppStorageImpl(application)

    /**
     * Receives the scoped RateAppStorage provided above, so that storage state is shared; the
     * injected Scheduler is passed on as the UI scheduler.
     */
    @Provides
    @AppScope
    fun provideRateAppAvailabilityManager(
        deviceInteractor: DeviceInteractor,
        featureConfigInteractor: FeatureConfigInteractor,
        serviceMessageInteractor: ServiceMessageInteractor,
        cmdInteractor: CmdInteractor,
        timeProvider: TimeProvider,
        rateAppStorage: RateAppStorage,
        appLaunchCounter: AppLaunchCounter,
        scheduler: Scheduler
    ): RateAppAvailabilityManager = RateAppAvailabilityManager(
        deviceInteractor = deviceInteractor,
        featureConfigInteractor = featureConfigInteractor,
        serviceMessageInteractor = serviceMessageInteractor,
        cmdInteractor = cmdInteractor,
        rateAppStorage = rateAppStorage,
        timeProvider = timeProvider,
        appLaunchCounter = appLaunchCounter,
        uiScheduler = scheduler
    )
}
