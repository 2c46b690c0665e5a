/*
 * Dagger component that builds the feature-config graph from six instances the caller supplies and
 * exposes only the interactor. The Builder's instances flow through FeatureConfigSdkModule into
 * the repository, and the repository into the interactor. Neither the component nor the module's
 * bindings carry a scope, so each getFeatureConfigInteractor call builds a new interactor and a
 * new repository.
 */
package ru.bravania.sdk.featureconfig

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.lib.remoteconfig.domain.RemoteConfig
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.featureconfig.domain.UrlsStorage

@Component(
    modules = [FeatureConfigSdkModule::class]
)
interface FeatureConfigSdkComponent {

    fun getFeatureConfigInteractor(): FeatureConfigInteractor

    /**
     * Each setter must be called before build(), because Dagger's generated build() throws when a
     * bound non-nullable instance was never set.
     */
    @Component.Builder
    interface Builder {
        fun build(): FeatureConfigSdkComponent

        @BindsInstance
        fun cacheStorage(cacheStorage: CacheStorage): Builder

        @BindsInstance
        fun userIdStorage(userIdStorage: UserIdStorage): Builder

        @BindsInstance
        fun urlsStorage(urlsStorage: UrlsStorage): Builder

        @BindsInstance
        fun remoteConfig(remoteConfig: RemoteConfig): Builder

        @BindsInstance
        fun timeProvider(timeProvider: TimeProvider): Builder

        /**
         * Bound without a qualifier, so this one Scheduler is the only one the graph can inject,
         * and it goes straight to the repository.
         */
        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
