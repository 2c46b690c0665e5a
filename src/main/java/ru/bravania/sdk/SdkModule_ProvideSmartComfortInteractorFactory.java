/*
 * Supplies a kotlin Lazy holding the smart comfort interactor, whose type comes from a different
 * package root than the module's other inputs. get() resolves the SDK context, cache storage
 * factory, time provider and network component in that order. It passes them, with the stored
 * module, to SdkModule.provideSmartComfortInteractor.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;

public final class SdkModule_ProvideSmartComfortInteractorFactory implements Factory<Lazy<SmartComfortInteractor>> {
  private final SdkModule module;

  /**
   * The SDK context is the first dependency here; create, the constructor and the module call all
   * keep this order.
   */
  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  /**
   * Provider whose get() yields the TimeProvider given to the module.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private SdkModule_ProvideSmartComfortInteractorFactory(SdkModule module, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SlnetComponent> slnetProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.slnetProvider = slnetProvider;
  }

  @Override
  public Lazy<SmartComfortInteractor> get() {
    // The returned Lazy is passed on without reading its value.
    return provideSmartComfortInteractor(module, sdkContextProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), slnetProvider.get());
  }

  public static SdkModule_ProvideSmartComfortInteractorFactory create(SdkModule module, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SlnetComponent> slnetProvider) {
    return new SdkModule_ProvideSmartComfortInteractorFactory(module, sdkContextProvider, cacheStorageFactoryProvider, timeProvider, slnetProvider);
  }

  public static Lazy<SmartComfortInteractor> provideSmartComfortInteractor(SdkModule instance, SdkContext sdkContext, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SlnetComponent slnet) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartComfortInteractor(sdkContext, cacheStorageFactory, timeProvider, slnet));
  }
}
