/*
 * Produces a Lazy<NewsInteractor> from the slnet component, the cache storage factory, the SDK
 * context and the time provider. create only stores the providers. Each get() resolves the four in
 * that order and forwards them to SdkModule.provideNewsInteractor through the static method, which
 * throws NullPointerException on a null result. No result is held here, so each get() reaches the
 * module again.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.news.domain.NewsInteractor;

public final class SdkModule_ProvideNewsInteractorFactory implements Factory<Lazy<NewsInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * The parameter order differs from the history factory's, with the time provider last. Each
   * position has its own type, so a mix-up fails to compile.
   */
  private SdkModule_ProvideNewsInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public Lazy<NewsInteractor> get() {
    return provideNewsInteractor(module, slnetProvider.get(), cacheStorageFactoryProvider.get(), sdkContextProvider.get(), timeProvider.get());
  }

  public static SdkModule_ProvideNewsInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider, Provider<TimeProvider> timeProvider) {
    return new SdkModule_ProvideNewsInteractorFactory(module, slnetProvider, cacheStorageFactoryProvider, sdkContextProvider, timeProvider);
  }

  /**
   * The null check covers only the Lazy, not the NewsInteractor read from it later.
   */
  public static Lazy<NewsInteractor> provideNewsInteractor(SdkModule instance, SlnetComponent slnet, CacheStorageFactory cacheStorageFactory, SdkContext sdkContext, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsInteractor(slnet, cacheStorageFactory, sdkContext, timeProvider));
  }
}
