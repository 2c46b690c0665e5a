package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.android.unique.AndroidIdProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.device.data.DeviceDAO;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class SdkModule_ProvideUserInteractorFactory implements Factory<Lazy<UserInteractor>> {
  private final SdkModule module;

  private final Provider<AndroidIdProvider> androidIdProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<DeviceDAO> deviceDAOProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideUserInteractorFactory(SdkModule module, Provider<AndroidIdProvider> androidIdProvider, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.androidIdProvider = androidIdProvider;
    this.slnetProvider = slnetProvider;
    this.deviceDAOProvider = deviceDAOProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<UserInteractor> get() {
    // All six providers are resolved before the module is called, even though the result is a
    // Lazy. Only the UserInteractor value itself can be deferred, depending on the Lazy the module
    // returns.
    return provideUserInteractor(module, androidIdProvider.get(), slnetProvider.get(), deviceDAOProvider.get(), cacheStorageFactoryProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideUserInteractorFactory create(SdkModule module, Provider<AndroidIdProvider> androidIdProvider, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideUserInteractorFactory(module, androidIdProvider, slnetProvider, deviceDAOProvider, cacheStorageFactoryProvider, timeProvider, sdkContextProvider);
  }

  public static Lazy<UserInteractor> provideUserInteractor(SdkModule instance, AndroidIdProvider androidIdProvider, SlnetComponent slnet, DeviceDAO deviceDAO, CacheStorageFactory cacheStorageFactory, TimeProvider timeProvider, SdkContext sdkContext) {
    // The null check applies to the Lazy wrapper, so a Lazy whose value later turns out null is
    // not caught here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(androidIdProvider, slnet, deviceDAO, cacheStorageFactory, timeProvider, sdkContext));
  }
}
