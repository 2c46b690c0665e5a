/*
 * Supplies a kotlin Lazy holding the settings interactor from five dependencies: the cache storage
 * factory, network component, device DAO, time provider and SDK context. create stores their
 * providers with the module. Each get() resolves all five in that order and passes them to
 * SdkModule.provideSettingsInteractor through the static helper, which turns a null result into an
 * exception.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.device.data.DeviceDAO;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class SdkModule_ProvideSettingsInteractorFactory implements Factory<Lazy<SettingsInteractor>> {
  private final SdkModule module;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SlnetComponent> slnetProvider;

  /**
   * The module receives the device DAO itself, so it sees that one data access object rather than
   * the whole SDK database.
   */
  private final Provider<DeviceDAO> deviceDAOProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideSettingsInteractorFactory(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.slnetProvider = slnetProvider;
    this.deviceDAOProvider = deviceDAOProvider;
    this.timeProvider = timeProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<SettingsInteractor> get() {
    // Every dependency is fetched on every call, even if the caller never reads the returned Lazy.
    return provideSettingsInteractor(module, cacheStorageFactoryProvider.get(), slnetProvider.get(), deviceDAOProvider.get(), timeProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideSettingsInteractorFactory create(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<TimeProvider> timeProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideSettingsInteractorFactory(module, cacheStorageFactoryProvider, slnetProvider, deviceDAOProvider, timeProvider, sdkContextProvider);
  }

  public static Lazy<SettingsInteractor> provideSettingsInteractor(SdkModule instance, CacheStorageFactory cacheStorageFactory, SlnetComponent slnet, DeviceDAO deviceDAO, TimeProvider timeProvider, SdkContext sdkContext) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // the Lazy is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsInteractor(cacheStorageFactory, slnet, deviceDAO, timeProvider, sdkContext));
  }
}
