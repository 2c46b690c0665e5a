package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;

public final class SdkModule_ProvideTrunkInteractorFactory implements Factory<Lazy<TrunkInteractor>> {
  private final SdkModule module;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private SdkModule_ProvideTrunkInteractorFactory(SdkModule module, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SlnetComponent> slnetProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.slnetProvider = slnetProvider;
  }

  @Override
  public Lazy<TrunkInteractor> get() {
    // Each provider is consulted on every call, in parameter order from context to network
    // component. A throwing provider stops the chain before the later ones run.
    return provideTrunkInteractor(module, sdkContextProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), slnetProvider.get());
  }

  public static SdkModule_ProvideTrunkInteractorFactory create(SdkModule module, Provider<SdkContext> sdkContextProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SlnetComponent> slnetProvider) {
    return new SdkModule_ProvideTrunkInteractorFactory(module, sdkContextProvider, cacheStorageFactoryProvider, timeProvider, slnetProvider);
  }

  public static Lazy<TrunkInteractor> provideTrunkInteractor(SdkModule instance, SdkContext sdkContext, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SlnetComponent slnet) {
    // Static entry point for callers that already hold resolved values and need no factory
    // instance. It throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrunkInteractor(sdkContext, cacheStorageFactory, timeProvider, slnet));
  }
}
