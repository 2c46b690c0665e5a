/*
 * Supplies a kotlin Lazy holding the service message interactor. The factory stores the module
 * plus providers for the cache storage factory, time provider and SDK context. get() resolves them
 * in that order, and SdkModule.provideServiceMessageInteractor receives them in the same order
 * through the static helper, which guards against a null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor;

public final class SdkModule_ProvideServiceMessageInteractorFactory implements Factory<Lazy<ServiceMessageInteractor>> {
  private final SdkModule module;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * A Dagger Provider of TimeProvider, not a TimeProvider itself; it is read once per get().
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideServiceMessageInteractorFactory(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ServiceMessageInteractor> get() {
    // Java evaluates the arguments left to right, so the cache storage factory is requested before
    // the time provider and the context.
    return provideServiceMessageInteractor(module, cacheStorageFactoryProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideServiceMessageInteractorFactory create(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideServiceMessageInteractorFactory(module, cacheStorageFactoryProvider, timeProvider, sdkContextProvider);
  }

  public static Lazy<ServiceMessageInteractor> provideServiceMessageInteractor(SdkModule instance, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SdkContext sdkContext) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceMessageInteractor(cacheStorageFactory, timeProvider, sdkContext));
  }
}
