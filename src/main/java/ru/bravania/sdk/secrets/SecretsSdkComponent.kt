/*
 * Declares the Dagger graph of the secrets SDK: callers pass the crypto manager, cache storage and
 * scheduler through the builder and get back the scoped SecretsInteractor built from
 * SecretsSdkModule.
 */
package ru.bravania.sdk.secrets

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.lib.security.CryptographyManager
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.secrets.domain.SecretsInteractor

@SecretsSdkScope
@Component(modules = [SecretsSdkModule::class])
interface SecretsSdkComponent {

    val secretsInteractor: SecretsInteractor

    @Component.Builder
    interface Builder {

        fun build(): SecretsSdkComponent

        @BindsInstance
        fun cryptographyManager(cryptographyManager: CryptographyManager): Builder

        @BindsInstance
        fun cacheStorage(cacheStorage: CacheStorage): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
