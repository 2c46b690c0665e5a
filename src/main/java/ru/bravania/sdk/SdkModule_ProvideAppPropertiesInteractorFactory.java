/*
 * Supplies a kotlin.Lazy wrapping an AppPropertiesInteractor, which SdkModule builds from a
 * SlidComponent, a CacheStorageFactory and an SdkContext. create() stores the module and the three
 * providers. Each get() resolves those providers in that order and passes the results through the
 * static provideAppPropertiesInteractor, which calls the module and fails on a null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor;
import ru.bravania.sdk.cache.CacheStorageFactory;

public final class SdkModule_ProvideAppPropertiesInteractorFactory implements Factory<Lazy<AppPropertiesInteractor>> {
  private final SdkModule module;

  private final Provider<SlidComponent> slidProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAppPropertiesInteractorFactory(SdkModule module, Provider<SlidComponent> slidProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slidProvider = slidProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<AppPropertiesInteractor> get() {
    // The Lazy is returned as is and nothing here reads its value, so this factory does not force
    // the interactor. No instance is kept between calls.
    return provideAppPropertiesInteractor(module, slidProvider.get(), cacheStorageFactoryProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAppPropertiesInteractorFactory create(SdkModule module, Provider<SlidComponent> slidProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAppPropertiesInteractorFactory(module, slidProvider, cacheStorageFactoryProvider, sdkContextProvider);
  }

  public static Lazy<AppPropertiesInteractor> provideAppPropertiesInteractor(SdkModule instance, SlidComponent slid, CacheStorageFactory cacheStorageFactory, SdkContext sdkContext) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null Lazy.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPropertiesInteractor(slid, cacheStorageFactory, sdkContext));
  }
}
