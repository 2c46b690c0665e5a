/*
 * Supplies the two bindings the component needs. The repository is assembled from all six builder
 * instances, and the interactor wraps that repository. Dagger therefore resolves the repository
 * first whenever the interactor is requested.
 */
package ru.bravania.sdk.featureconfig

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.featureconfig.data.FeatureConfigRepositoryImpl
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractorImpl
import ru.bravania.sdk.featureconfig.domain.FeatureConfigRepository
import ru.bravania.sdk.featureconfig.domain.UrlsStorage

@Module
class FeatureConfigSdkModule {

    /**
     * Returns the interface type, so the interactor binding depends only on
     * FeatureConfigRepository. Named arguments keep each instance matched to its parameter even if
     * the constructor's parameter order changes.
     */
    @Provides
    fun provideFeatureConfigRepository(
        cacheStorage: CacheStorage,
        userIdStorage: UserIdStorage,
        urlsStorage: UrlsStorage,
        remoteConfig: RemoteConfig,
        timeProvider: TimeProvider,
        scheduler: Scheduler,
    ): FeatureConfigRepository {
        return FeatureConfigRepositoryImpl(
            cacheStorage = cacheStorage,
            userIdStorage = userIdStorage,
            urlsStorage = urlsStorage,
            remoteConfig = remoteConfig,
            timeProvider = timeProvider,
            scheduler = scheduler,
        )
    }

    /**
     * Dagger satisfies the repository parameter with the binding above. Without a scope
     * annotation, every request runs both providers again.
     */
    @Provides
    fun provideFeatureConfigInteractor(
        repository: FeatureConfigRepository
    ): FeatureConfigInteractor {
        return FeatureConfigInteractorImpl(
            repository = repository
        )
    }
}
