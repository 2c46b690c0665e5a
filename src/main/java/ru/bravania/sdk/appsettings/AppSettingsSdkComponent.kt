/*
 * Defines the Dagger component that exposes the settings interactor and builds it only from
 * instances passed in from outside. A caller must bind a scheduler, both repositories, the remote
 * config manager and the default map visibility flag on the builder before build().
 */
package ru.bravania.sdk.appsettings

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsRepository
import ru.bravania.sdk.appsettings.domain.RemoteConfigManager
import ru.bravania.sdk.appsettings.domain.UserSettingsRepository

@AppSettingsSdkScope
@Component(modules = [AppSettingsSdkModule::class])
interface AppSettingsSdkComponent {

    fun getAppSettingsInteractor(): AppSettingsInteractor

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        @BindsInstance
        fun userSettingsRepository(repository: UserSettingsRepository): Builder

        @BindsInstance
        fun appSettingsRepository(repository: AppSettingsRepository): Builder

        /**
         * This is bound as a bare, unqualified Boolean, so no other plain Boolean binding can be
         * added to this component without a conflict.
         */
        @BindsInstance
        fun defaultMapVisibility(isVisible: Boolean): Builder

        @BindsInstance
        fun remoteConfigManager(remoteConfigManager: RemoteConfigManager): Builder

        fun build(): AppSettingsSdkComponent
    }
}
