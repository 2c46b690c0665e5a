package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.vehicles.data.AlternativeIconsDownloader;
import ru.bravania.sdk.vehicles.data.AlternativeVehicleDownloader;
import ru.bravania.sdk.vehicles.data.DensityProvider;
import ru.bravania.sdk.vehicles.data.IconsDirProvider;
import ru.bravania.sdk.vehicles.data.IconsDownloader;
import ru.bravania.sdk.vehicles.data.VehicleDownloader;
import ru.bravania.sdk.vehicles.data.VehiclesDirProvider;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class SdkModule_ProvideVehiclesInteractorFactory implements Factory<Lazy<VehiclesInteractor>> {
  private final SdkModule module;

  private final Provider<CacheStorageFactory> cacheStorageFactoryProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<AlternativeVehicleDownloader> alternativeVehicleDownloaderProvider;

  private final Provider<AlternativeIconsDownloader> alternativeIconsDownloaderProvider;

  private final Provider<IconsDownloader> iconsDownloaderProvider;

  private final Provider<IconsDirProvider> iconsDirProvider;

  private final Provider<VehicleDownloader> vehicleDownloaderProvider;

  private final Provider<VehiclesDirProvider> vehiclesDirProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<DensityProvider> densityProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Adding a dependency means threading it through the field list, this constructor, create, get
   * and provideVehiclesInteractor together, keeping the same positional order in each.
   */
  private SdkModule_ProvideVehiclesInteractorFactory(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SlnetComponent> slnetProvider, Provider<AlternativeVehicleDownloader> alternativeVehicleDownloaderProvider, Provider<AlternativeIconsDownloader> alternativeIconsDownloaderProvider, Provider<IconsDownloader> iconsDownloaderProvider, Provider<IconsDirProvider> iconsDirProvider, Provider<VehicleDownloader> vehicleDownloaderProvider, Provider<VehiclesDirProvider> vehiclesDirProvider, Provider<TimeProvider> timeProvider, Provider<DensityProvider> densityProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.cacheStorageFactoryProvider = cacheStorageFactoryProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.slnetProvider = slnetProvider;
    this.alternativeVehicleDownloaderProvider = alternativeVehicleDownloaderProvider;
    this.alternativeIconsDownloaderProvider = alternativeIconsDownloaderProvider;
    this.iconsDownloaderProvider = iconsDownloaderProvider;
    this.iconsDirProvider = iconsDirProvider;
    this.vehicleDownloaderProvider = vehicleDownloaderProvider;
    this.vehiclesDirProvider = vehiclesDirProvider;
    this.timeProvider = timeProvider;
    this.densityProvider = densityProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<VehiclesInteractor> get() {
    // Twelve providers are resolved on each call, left to right, starting with the cache storage
    // factory. If one throws, the ones after it are never asked and the module is not called. This
    // happens even though the interactor is returned as a Lazy, so resolving every downloader and
    // directory provider is paid up front.
    return provideVehiclesInteractor(module, cacheStorageFactoryProvider.get(), sdkDatabaseProvider.get(), slnetProvider.get(), alternativeVehicleDownloaderProvider.get(), alternativeIconsDownloaderProvider.get(), iconsDownloaderProvider.get(), iconsDirProvider.get(), vehicleDownloaderProvider.get(), vehiclesDirProvider.get(), timeProvider.get(), densityProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideVehiclesInteractorFactory create(SdkModule module, Provider<CacheStorageFactory> cacheStorageFactoryProvider, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SlnetComponent> slnetProvider, Provider<AlternativeVehicleDownloader> alternativeVehicleDownloaderProvider, Provider<AlternativeIconsDownloader> alternativeIconsDownloaderProvider, Provider<IconsDownloader> iconsDownloaderProvider, Provider<IconsDirProvider> iconsDirProvider, Provider<VehicleDownloader> vehicleDownloaderProvider, Provider<VehiclesDirProvider> vehiclesDirProvider, Provider<TimeProvider> timeProvider, Provider<DensityProvider> densityProvider, Provider<SdkContext> sdkContextProvider) {
    // Only stores the providers and resolves none of them, which makes creating the factory cheap.
    return new SdkModule_ProvideVehiclesInteractorFactory(module, cacheStorageFactoryProvider, sdkDatabaseProvider, slnetProvider, alternativeVehicleDownloaderProvider, alternativeIconsDownloaderProvider, iconsDownloaderProvider, iconsDirProvider, vehicleDownloaderProvider, vehiclesDirProvider, timeProvider, densityProvider, sdkContextProvider);
  }

  public static Lazy<VehiclesInteractor> provideVehiclesInteractor(SdkModule instance, CacheStorageFactory cacheStorageFactory, SdkDatabase sdkDatabase, SlnetComponent slnet, AlternativeVehicleDownloader alternativeVehicleDownloader, AlternativeIconsDownloader alternativeIconsDownloader, IconsDownloader iconsDownloader, IconsDirProvider iconsDirProvider, VehicleDownloader vehicleDownloader, VehiclesDirProvider vehiclesDirProvider, TimeProvider timeProvider, DensityProvider densityProvider, SdkContext sdkContext) {
    // SdkModule.provideVehiclesInteractor receives the twelve values, and checkNotNullFromProvides
    // then throws NullPointerException on a null Lazy. It cannot see whether the value inside that
    // Lazy is null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehiclesInteractor(cacheStorageFactory, sdkDatabase, slnet, alternativeVehicleDownloader, alternativeIconsDownloader, iconsDownloader, iconsDirProvider, vehicleDownloader, vehiclesDirProvider, timeProvider, densityProvider, sdkContext));
  }
}
