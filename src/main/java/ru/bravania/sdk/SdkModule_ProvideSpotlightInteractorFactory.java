/*
 * Supplies a kotlin Lazy holding the spotlight interactor by handing the SDK context and cache
 * storage factory to SdkModule.provideSpotlightInteractor; each get() resolves them in that order.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;

public final class SdkModule_ProvideSpotlightInteractorFactory implements Factory<Lazy<SpotlightInteractor>> {
  private final SdkModule module;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * Private, so create is the only entry point; it stores the providers and resolves none of them
   * until get().
   */
  private SdkModule_ProvideSpotlightInteractorFactory(SdkModule module, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
  }

  @Override
  public Lazy<SpotlightInteractor> get() {
    // Both dependencies are read again on every call, since this factory keeps no result.
    return provideSpotlightInteractor(module, sdkContextProvider.get(), cacheStorageFactoryProvider.get());
  }

  public static SdkModule_ProvideSpotlightInteractorFactory create(SdkModule module, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider) {
    return new SdkModule_ProvideSpotlightInteractorFactory(module, sdkContextProvider, cacheStorageFactoryProvider);
  }

  public static Lazy<SpotlightInteractor> provideSpotlightInteractor(SdkModule instance, SdkContext sdkContext, CacheStorageFactory cacheStorageFactory) {
    // A null from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightInteractor(sdkContext, cacheStorageFactory));
  }
}
