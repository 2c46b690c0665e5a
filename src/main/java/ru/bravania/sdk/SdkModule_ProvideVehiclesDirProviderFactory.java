package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.vehicles.data.VehiclesDirProvider;

public final class SdkModule_ProvideVehiclesDirProviderFactory implements Factory<VehiclesDirProvider> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideVehiclesDirProviderFactory(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public VehiclesDirProvider get() {
    // Both inputs are fetched again on every call, and no result is kept between calls.
    return provideVehiclesDirProvider(module, applicationProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideVehiclesDirProviderFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideVehiclesDirProviderFactory(module, applicationProvider, sdkContextProvider);
  }

  public static VehiclesDirProvider provideVehiclesDirProvider(SdkModule instance, Application application, SdkContext sdkContext) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVehiclesDirProvider(application, sdkContext));
  }
}
