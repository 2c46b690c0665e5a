/*
 * Dagger module with a single provider. It builds SecurityInteractorImpl from the four instances
 * bound on the component builder. Because the provider is scoped, each component builds the
 * interactor once and shares it.
 */
package ru.bravania.sdk.security

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.security.domain.SecurityConfig
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.SecurityInteractorImpl
import ru.bravania.sdk.security.domain.SecurityRepository

@Module
class SecuritySdkModule {

    @Provides
    @SecuritySdkScope
    fun provideLockInteractor(
        timeProvider: TimeProvider,
        repository: SecurityRepository,
        config: SecurityConfig,
        scheduler: Scheduler,
    ): SecurityInteractor = SecurityInteractorImpl(timeProvider, repository, config, scheduler)
}
