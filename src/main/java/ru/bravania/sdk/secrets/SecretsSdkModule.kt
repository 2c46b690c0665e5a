/*
 * Tells Dagger how to build the secrets repository and the interactor that sits on top of it; both
 * are scoped, so one component instance creates each of them at most once and shares it.
 */
package ru.bravania.sdk.secrets

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.lib.security.CryptographyManager
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.secrets.data.SecretsRepositoryImpl
import ru.bravania.sdk.secrets.domain.SecretsInteractor
import ru.bravania.sdk.secrets.domain.SecretsInteractorImpl
import ru.bravania.sdk.secrets.domain.SecretsRepository

@Module
internal class SecretsSdkModule {

    @Provides
    @SecretsSdkScope
    fun provideSecretsRepository(
            cryptographyManager: CryptographyManager,
            cacheStorage: CacheStorage,
            scheduler: Scheduler
    ): SecretsRepository = SecretsRepositoryImpl(
            cryptographyManager = cryptographyManager,
            cacheStorage = cacheStorage,
            scheduler = scheduler
    )

    /**
     * Receives the scoped repository from provideSecretsRepository and the same scheduler instance
     * that was bound in the component builder.
     */
    @Provides
    @SecretsSdkScope
    fun provideSecretsInteractor(
            repository: SecretsRepository,
            scheduler: Scheduler
    ): SecretsInteractor = SecretsInteractorImpl(
            repository,
            scheduler
    )
}
