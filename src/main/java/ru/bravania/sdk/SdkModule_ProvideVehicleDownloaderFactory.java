package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vehicles.data.VehicleDownloader;
import ru.bravania.sdk.vehicles.data.VehiclesDirProvider;

public final class SdkModule_ProvideVehicleDownloaderFactory implements Factory<VehicleDownloader> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<VehiclesDirProvider> vehiclesDirProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideVehicleDownloaderFactory(SdkModule module, Provider<Application> applicationProvider, Provider<VehiclesDirProvider> vehiclesDirProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.vehiclesDirProvider = vehiclesDirProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public VehicleDownloader get() {
    // Arguments resolve left to right: Application, then VehiclesDirProvider, then context. An
    // exception from any of them aborts the call before the module runs.
    return provideVehicleDownloader(module, applicationProvider.get(), vehiclesDirProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideVehicleDownloaderFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<VehiclesDirProvider> vehiclesDirProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideVehicleDownloaderFactory(module, applicationProvider, vehiclesDirProvider, sdkContextProvider);
  }

  public static VehicleDownloader provideVehicleDownloader(SdkModule instance, Application application, VehiclesDirProvider vehiclesDirProvider, SdkContext sdkContext) {
    // Static form usable without a factory instance. A null module result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVehicleDownloader(application, vehiclesDirProvider, sdkContext));
  }
}
