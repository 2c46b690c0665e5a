/*
 * Exposes the SDK interactors inside the wear component by reading the value of an injected kotlin
 * Lazy for each one. Every provider is scoped with WearEngineScope, so Dagger calls each provider
 * at most once per component instance and reuses the result. Each Lazy value is therefore read
 * only once per component. These bindings feed WearEngineModule's providers, the component's
 * accessors and the view model factory.
 */
package ru.bravania.app.wearengine.di

import dagger.Module
import dagger.Provides
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor

@Module
class InteractorsModule {

    /**
     * AppSettingsInteractor is not among WearEngineComponent's accessors. It reaches the UI only
     * through WearEngineConfigurationViewModelFactory's constructor.
     */
    @Provides
    @WearEngineScope
    fun provideAppSettingsInteractor(
        appSettingsInteractor: Lazy<AppSettingsInteractor>
    ): AppSettingsInteractor = appSettingsInteractor.value

    @Provides
    @WearEngineScope
    fun provideAuthInteractor(
        authInteractor: Lazy<AuthInteractor>
    ): AuthInteractor = authInteractor.value

    @Provides
    @WearEngineScope
    fun provideCmdInteractor(
        cmdInteractor: Lazy<CmdInteractor>
    ): CmdInteractor = cmdInteractor.value

    @Provides
    @WearEngineScope
    fun provideDeviceInteractor(
        deviceInteractor: Lazy<DeviceInteractor>
    ): DeviceInteractor = deviceInteractor.value

    @Provides
    @WearEngineScope
    fun provideHistoryInteractor(
        historyInteractor: Lazy<HistoryInteractor>
    ): HistoryInteractor = historyInteractor.value

    @Provides
    @WearEngineScope
    fun provideSettingsInteractor(
        settingsInteractor: Lazy<SettingsInteractor>
    ): SettingsInteractor = settingsInteractor.value

    @Provides
    @WearEngineScope
    fun provideTelemetryInteractor(
        telemetryInteractor: Lazy<TelemetryInteractor>
    ): TelemetryInteractor = telemetryInteractor.value

    @Provides
    @WearEngineScope
    fun provideWearEngineInteractor(
        wearEngineInteractor: Lazy<WearEngineInteractor>
    ): WearEngineInteractor = wearEngineInteractor.value

    @Provides
    @WearEngineScope
    fun provideFeatureConfigInteractor(
        featureConfigInteractor: Lazy<FeatureConfigInteractor>
    ): FeatureConfigInteractor = featureConfigInteractor.value
}
