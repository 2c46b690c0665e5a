/*
 * Adapts FeatureConfigSdkModule.provideFeatureConfigRepository to Dagger's Factory interface. The
 * factory holds one provider for each of the six inputs. get() reads all six and forwards them,
 * with the module, to a static method, which calls the module and rejects a null result. Callers
 * that already hold the inputs, like the feature-config component, can call that static method
 * directly without building providers.
 */
package ru.bravania.sdk.featureconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.remoteconfig.domain.RemoteConfig;
import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.common.cache.CacheStorage;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigRepository;
import ru.bravania.sdk.featureconfig.domain.UrlsStorage;

public final class FeatureConfigSdkModule_ProvideFeatureConfigRepositoryFactory implements Factory<FeatureConfigRepository> {
  private final FeatureConfigSdkModule module;

  private final Provider<CacheStorage> cacheStorageProvider;

  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<UrlsStorage> urlsStorageProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Despite its name, this field holds a Provider of TimeProvider, so the TimeProvider itself
   * comes from timeProvider.get().
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> schedulerProvider;

  private FeatureConfigSdkModule_ProvideFeatureConfigRepositoryFactory(
      FeatureConfigSdkModule module, Provider<CacheStorage> cacheStorageProvider,
      Provider<UserIdStorage> userIdStorageProvider, Provider<UrlsStorage> urlsStorageProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.cacheStorageProvider = cacheStorageProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.urlsStorageProvider = urlsStorageProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeatureConfigRepository get() {
    // All six providers are read on every call, in the order the module method declares its
    // parameters. Nothing is cached here, so each call can yield a new repository.
    return provideFeatureConfigRepository(module, cacheStorageProvider.get(), userIdStorageProvider.get(), urlsStorageProvider.get(), remoteConfigProvider.get(), timeProvider.get(), schedulerProvider.get());
  }

  public static FeatureConfigSdkModule_ProvideFeatureConfigRepositoryFactory create(
      FeatureConfigSdkModule module, Provider<CacheStorage> cacheStorageProvider,
      Provider<UserIdStorage> userIdStorageProvider, Provider<UrlsStorage> urlsStorageProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FeatureConfigSdkModule_ProvideFeatureConfigRepositoryFactory(module, cacheStorageProvider, userIdStorageProvider, urlsStorageProvider, remoteConfigProvider, timeProvider, schedulerProvider);
  }

  public static FeatureConfigRepository provideFeatureConfigRepository(
      FeatureConfigSdkModule instance, CacheStorage cacheStorage, UserIdStorage userIdStorage,
      UrlsStorage urlsStorage, RemoteConfig remoteConfig, TimeProvider timeProvider,
      Scheduler scheduler) {
    // If the module returns null, this throws NullPointerException, so callers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigRepository(cacheStorage, userIdStorage, urlsStorage, remoteConfig, timeProvider, scheduler));
  }
}
