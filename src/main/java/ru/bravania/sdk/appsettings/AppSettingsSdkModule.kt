/*
 * Tells Dagger how to build the settings interactor from the instances bound in the component
 * builder.
 */
package ru.bravania.sdk.appsettings

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractorImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsRepository
import ru.bravania.sdk.appsettings.domain.RemoteConfigManager
import ru.bravania.sdk.appsettings.domain.UserSettingsRepository

@Module
class AppSettingsSdkModule {

    /**
     * Because this binding is scoped, each component creates one interactor and returns it on
     * every getAppSettingsInteractor call. The arguments are passed positionally to the
     * AppSettingsInteractorImpl constructor.
     */
    @AppSettingsSdkScope
    @Provides
    fun provideAppSettingsInteractor(
        appSettingsRepository: AppSettingsRepository,
        userSettingsRepository: UserSettingsRepository,
        remoteConfigManager: RemoteConfigManager,
        defaultMapVisibility: Boolean,
        scheduler: Scheduler
    ): AppSettingsInteractor = AppSettingsInteractorImpl(
        appSettingsRepository,
        userSettingsRepository,
        remoteConfigManager,
        defaultMapVisibility,
        scheduler
    )
}
