/*
 * Builds the feature-config component from six required inputs: URL storage, remote config,
 * user-id storage, time provider, cache storage and a scheduler. The builder rejects null values,
 * and build() fails on any input that was never set. The component keeps plain references rather
 * than providers and calls the module's static provide methods directly. Nothing is cached, so
 * each getFeatureConfigInteractor call builds a new repository and a new interactor around it.
 */
package ru.bravania.sdk.featureconfig;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import ru.bravania.lib.remoteconfig.domain.RemoteConfig;
import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.common.cache.CacheStorage;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigRepository;
import ru.bravania.sdk.featureconfig.domain.UrlsStorage;

public final class DaggerFeatureConfigSdkComponent {
  private DaggerFeatureConfigSdkComponent() {
  }

  public static FeatureConfigSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FeatureConfigSdkComponent.Builder {
    private UrlsStorage urlsStorage;

    private RemoteConfig remoteConfig;

    private UserIdStorage userIdStorage;

    private TimeProvider timeProvider;

    private CacheStorage cacheStorage;

    private Scheduler scheduler;

    @Override
    public Builder urlsStorage(UrlsStorage urlsStorage) {
      // Each setter here throws on null at once, so build() only has to catch setters that were
      // skipped.
      this.urlsStorage = Preconditions.checkNotNull(urlsStorage);
      return this;
    }

    @Override
    public Builder remoteConfig(RemoteConfig remoteConfig) {
      this.remoteConfig = Preconditions.checkNotNull(remoteConfig);
      return this;
    }

    @Override
    public Builder userIdStorage(UserIdStorage userIdStorage) {
      this.userIdStorage = Preconditions.checkNotNull(userIdStorage);
      return this;
    }

    @Override
    public Builder timeProvider(TimeProvider timeProvider) {
      this.timeProvider = Preconditions.checkNotNull(timeProvider);
      return this;
    }

    @Override
    public Builder cacheStorage(CacheStorage cacheStorage) {
      this.cacheStorage = Preconditions.checkNotNull(cacheStorage);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public FeatureConfigSdkComponent build() {
      // The checks run in this order, so when several inputs are missing, only the first one in
      // this list is reported.
      Preconditions.checkBuilderRequirement(urlsStorage, UrlsStorage.class);
      Preconditions.checkBuilderRequirement(remoteConfig, RemoteConfig.class);
      Preconditions.checkBuilderRequirement(userIdStorage, UserIdStorage.class);
      Preconditions.checkBuilderRequirement(timeProvider, TimeProvider.class);
      Preconditions.checkBuilderRequirement(cacheStorage, CacheStorage.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // The arguments follow the constructor's order, not the order the repository factory
      // expects. Each has a distinct type, so a swap would fail to compile rather than mix up
      // values.
      return new FeatureConfigSdkComponentImpl(new FeatureConfigSdkModule(), urlsStorage, remoteConfig, userIdStorage, timeProvider, cacheStorage, scheduler);
    }
  }

  private static final class FeatureConfigSdkComponentImpl implements FeatureConfigSdkComponent {
    private final FeatureConfigSdkComponentImpl featureConfigSdkComponentImpl = this;

    private final UrlsStorage urlsStorage;

    private final RemoteConfig remoteConfig;

    private final UserIdStorage userIdStorage;

    private final TimeProvider timeProvider;

    private final CacheStorage cacheStorage;

    private final Scheduler scheduler;

    private final FeatureConfigSdkModule featureConfigSdkModule;

    private FeatureConfigSdkComponentImpl(FeatureConfigSdkModule featureConfigSdkModuleParam,
        UrlsStorage urlsStorageParam, RemoteConfig remoteConfigParam,
        UserIdStorage userIdStorageParam, TimeProvider timeProviderParam,
        CacheStorage cacheStorageParam, Scheduler schedulerParam) {
      // The module and all six inputs are kept for the component's lifetime and reused by every
      // repository it builds.
      this.featureConfigSdkModule = featureConfigSdkModuleParam;
      this.urlsStorage = urlsStorageParam;
      this.remoteConfig = remoteConfigParam;
      this.userIdStorage = userIdStorageParam;
      this.timeProvider = timeProviderParam;
      this.cacheStorage = cacheStorageParam;
      this.scheduler = schedulerParam;

    }

    /**
     * Builds a new repository on each call. The arguments follow the provide method's order:
     * cache, user id, URLs, remote config, time, scheduler.
     */
    private FeatureConfigRepository featureConfigRepository() {
      return FeatureConfigSdkModule_ProvideFeatureConfigRepositoryFactory.provideFeatureConfigRepository(featureConfigSdkModule, cacheStorage, userIdStorage, urlsStorage, remoteConfig, timeProvider, scheduler);
    }

    @Override
    public FeatureConfigInteractor getFeatureConfigInteractor() {
      // Each call returns a new interactor over a new repository, so a caller that needs one
      // shared instance must hold on to the first result.
      return FeatureConfigSdkModule_ProvideFeatureConfigInteractorFactory.provideFeatureConfigInteractor(featureConfigSdkModule, featureConfigRepository());
    }
  }
}
