/*
 * Builds the wear-side services from the interactors and from the Context and Scheduler bound in
 * the component builder. DeviceManagerImpl receives the interactors plus the ObdNameProvider
 * created here. The WearEngineReceiver is built once and wrapped by WearProxyImpl, so the proxy
 * taken from one component always sits over that component's single receiver. Every provider is
 * scoped, so each object is created at most once per component.
 */
package ru.bravania.app.wearengine.di

import android.content.Context
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.app.wearengine.manager.DeviceManager
import ru.bravania.app.wearengine.manager.DeviceManagerImpl
import ru.bravania.app.wearengine.provider.ObdNameProvider
import ru.bravania.app.wearengine.provider.ObdNameProviderImpl
import ru.bravania.app.wearengine.receiver.WearEngineReceiverImpl
import ru.bravania.lib.time.TimeProvider
import ru.bravania.lib.wearengine.WearEngineReceiver
import ru.bravania.lib.wearengine.receiver.WearProxy
import ru.bravania.lib.wearengine.receiver.WearProxyImpl
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor

@Module
class WearEngineModule {

    /**
     * The manager gets the scoped interactors and the ObdNameProvider built below. TimeProvider
     * has no provider in this module.
     */
    @Provides
    @WearEngineScope
    @JvmName("provideDeviceManager\$android_bravania_wearengine_starlineGoogleRelease")
    internal fun provideDeviceManager(
        authInteractor: AuthInteractor,
        cmdInteractor: CmdInteractor,
        historyInteractor: HistoryInteractor,
        obdNameProvider: ObdNameProvider,
        settingsInteractor: SettingsInteractor,
        telemetryInteractor: TelemetryInteractor,
        timeProvider: TimeProvider
    ): DeviceManager = DeviceManagerImpl(
        authInteractor = authInteractor,
        cmdInteractor = cmdInteractor,
        historyInteractor = historyInteractor,
        obdNameProvider = obdNameProvider,
        settingsInteractor = settingsInteractor,
        telemetryInteractor = telemetryInteractor,
        timeProvider = timeProvider
    )

    @Provides
    @WearEngineScope
    @JvmName("provideObdNameProvider\$android_bravania_wearengine_starlineGoogleRelease")
    internal fun provideObdNameProvider(
        context: Context
    ): ObdNameProvider = ObdNameProviderImpl(
        context = context
    )

    /**
     * The receiver gets the same Scheduler instance the builder bound, which the view model
     * factory also passes on as its UI scheduler.
     */
    @Provides
    @WearEngineScope
    @JvmName("provideWearEngineReceiver\$android_bravania_wearengine_starlineGoogleRelease")
    internal fun provideWearEngineReceiver(
        context: Context,
        cmdInteractor: CmdInteractor,
        deviceInteractor: DeviceInteractor,
        scheduler: Scheduler
    ): WearEngineReceiver = WearEngineReceiverImpl(
        context = context,
        cmdInteractor = cmdInteractor,
        deviceInteractor = deviceInteractor,
        scheduler = scheduler
    )

    /**
     * Scoped like the receiver it wraps, so repeated wearProxy reads return one proxy over one
     * receiver.
     */
    @WearEngineScope
    @Provides
    fun provideWearProxy(
        wearEngineReceiver: WearEngineReceiver
    ): WearProxy = WearProxyImpl(
        wearEngineReceiver = wearEngineReceiver
    )
}
