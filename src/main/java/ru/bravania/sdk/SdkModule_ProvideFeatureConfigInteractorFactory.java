/*
 * Builds a lazily wrapped FeatureConfigInteractor for Dagger by delegating to
 * SdkModule.provideFeatureConfigInteractor. create stores the module and five providers. get then
 * pulls one value from each provider in declaration order and hands them to the static provide
 * method. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException. The factory keeps no
 * result of its own, so each get call asks the module again.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.featureconfig.domain.UrlsStorage;

/**
 * The delivered object is the Lazy wrapper, so callers reach the interactor only through the
 * wrapper's value, not directly from this factory.
 */
public final class SdkModule_ProvideFeatureConfigInteractorFactory implements Factory<Lazy<FeatureConfigInteractor>> {
  private final SdkModule module;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<UrlsStorage> urlsStorageProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private, so instances come only from create; the module and providers are stored as given,
   * without null checks, so a null provider fails only when get calls it.
   */
  private SdkModule_ProvideFeatureConfigInteractorFactory(SdkModule module,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<TimeProvider> timeProvider, Provider<UserIdStorage> userIdStorageProvider,
      Provider<UrlsStorage> urlsStorageProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.urlsStorageProvider = urlsStorageProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<FeatureConfigInteractor> get() {
    // Java evaluates arguments left to right, so the cache storage factory is requested first and
    // the SDK context last; a provider that throws stops the later ones from being asked.
    return provideFeatureConfigInteractor(module, cacheStorageFactoryProvider.get(), timeProvider.get(), userIdStorageProvider.get(), urlsStorageProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideFeatureConfigInteractorFactory create(SdkModule module,
      Provider<CacheStorageFactory> cacheStorageFactoryProvider,
      Provider<TimeProvider> timeProvider, Provider<UserIdStorage> userIdStorageProvider,
      Provider<UrlsStorage> urlsStorageProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideFeatureConfigInteractorFactory(module, cacheStorageFactoryProvider, timeProvider, userIdStorageProvider, urlsStorageProvider, sdkContextProvider);
  }

  /**
   * Static, so a caller that already holds the five values gets the same null-checked result
   * without going through any provider.
   */
  public static Lazy<FeatureConfigInteractor> provideFeatureConfigInteractor(
      SdkModule instance, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider,
      UserIdStorage userIdStorage, UrlsStorage urlsStorage, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigInteractor(cacheStorageFactory, timeProvider, userIdStorage, urlsStorage, sdkContext));
  }
}
