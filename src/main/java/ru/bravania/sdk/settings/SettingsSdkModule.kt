/*
 * Provides the SettingsInteractor as a SettingsInteractorImpl built from the repository and
 * scheduler bound in the component. The scope annotation makes each component reuse a single
 * instance.
 */
package ru.bravania.sdk.settings

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractorImpl
import ru.bravania.sdk.settings.domain.SettingsRepository

@Module
class SettingsSdkModule {

    @Provides
    @SettingsSdkScope
    fun provideSettingsInteractor(
        repository: SettingsRepository,
        scheduler: Scheduler

    ): SettingsInteractor = SettingsInteractorImpl(repository, scheduler)
}
