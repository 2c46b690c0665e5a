/*
 * Builds a new Dagger secrets graph from the three given dependencies and exposes it through
 * interface delegation, so each instance holds its own scoped repository and interactor.
 */
package ru.bravania.sdk.secrets

import io.reactivex.Scheduler

import ru.bravania.lib.security.CryptographyManager
import ru.bravania.sdk.common.cache.CacheStorage

class DefaultSecretsSdkComponent(
        private val cryptographyManager: CryptographyManager,
        private val cacheStorage: CacheStorage,
        private val scheduler: Scheduler
) : SecretsSdkComponent by DaggerSecretsSdkComponent.builder()
        .cryptographyManager(cryptographyManager)
        .cacheStorage(cacheStorage)
        .scheduler(scheduler)
        .build()
