/*
 * Produces a Lazy<ModulesInteractor> from five dependencies: a Lazy app settings interactor, the
 * cache storage factory, the SDK context, the slnet component and a map of
 * ModuleAvailabilityManager values keyed by String. The constructor and create only keep the
 * providers. Each get() resolves all five in that order and passes them to
 * SdkModule.provideModulesInteractor through the static method, which throws NullPointerException
 * if the module returns null. The map's value type is the one that the electric, holiday and map
 * availability factories produce.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;
import ru.bravania.sdk.modules.domain.ModulesInteractor;

public final class SdkModule_ProvideModulesInteractorFactory implements Factory<Lazy<ModulesInteractor>> {
  private final SdkModule module;

  /**
   * Arrives as a Lazy, so this factory never forces the app settings interactor to be built.
   */
  private final Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<SlnetComponent> slnetComponentProvider;

  /**
   * The whole map comes from one provider. An empty map is passed on as it is, and nothing here
   * checks its size or keys.
   */
  private final Provider<Map<String, ModuleAvailabilityManager>> moduleAvailabilityManagersProvider;

  private SdkModule_ProvideModulesInteractorFactory(SdkModule module, Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider, Provider<SlnetComponent> slnetComponentProvider, Provider<Map<String, ModuleAvailabilityManager>> moduleAvailabilityManagersProvider) {
    this.module = module;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.slnetComponentProvider = slnetComponentProvider;
    this.moduleAvailabilityManagersProvider = moduleAvailabilityManagersProvider;
  }

  @Override
  public Lazy<ModulesInteractor> get() {
    // Because resolution runs left to right, the map is fetched last; an exception from an earlier
    // provider means it is never requested.
    return provideModulesInteractor(module, appSettingsInteractorProvider.get(), cacheStorageFactoryProvider.get(), sdkContextProvider.get(), slnetComponentProvider.get(), moduleAvailabilityManagersProvider.get());
  }

  public static SdkModule_ProvideModulesInteractorFactory create(SdkModule module, Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkContext> sdkContextProvider, Provider<SlnetComponent> slnetComponentProvider, Provider<Map<String, ModuleAvailabilityManager>> moduleAvailabilityManagersProvider) {
    return new SdkModule_ProvideModulesInteractorFactory(module, appSettingsInteractorProvider, cacheStorageFactoryProvider, sdkContextProvider, slnetComponentProvider, moduleAvailabilityManagersProvider);
  }

  public static Lazy<ModulesInteractor> provideModulesInteractor(SdkModule instance, Lazy<AppSettingsInteractor> appSettingsInteractor, CacheStorageFactory cacheStorageFactory, SdkContext sdkContext, SlnetComponent slnetComponent, Map<String, ModuleAvailabilityManager> moduleAvailabilityManagers) {
    return Preconditions.checkNotNullFromProvides(instance.provideModulesInteractor(appSettingsInteractor, cacheStorageFactory, sdkContext, slnetComponent, moduleAvailabilityManagers));
  }
}
