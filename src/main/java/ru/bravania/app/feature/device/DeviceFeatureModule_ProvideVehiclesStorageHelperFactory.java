/*
 * Provides a VehicleStorageHelper by handing the Application to the module's
 * provideVehiclesStorageHelper. get() fetches the Application and then delegates to the static
 * method, which refuses a null result. Nothing is cached, so every get() calls the module once.
 */
package ru.bravania.app.feature.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.device.control.VehicleStorageHelper;

public final class DeviceFeatureModule_ProvideVehiclesStorageHelperFactory implements Factory<VehicleStorageHelper> {
  private final DeviceFeatureModule module;

  private final Provider<Application> applicationProvider;

  private DeviceFeatureModule_ProvideVehiclesStorageHelperFactory(DeviceFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VehicleStorageHelper get() {
    // The Application provider is consulted on each call before the module runs.
    return provideVehiclesStorageHelper(module, applicationProvider.get());
  }

  public static DeviceFeatureModule_ProvideVehiclesStorageHelperFactory create(
      DeviceFeatureModule module, Provider<Application> applicationProvider) {
    return new DeviceFeatureModule_ProvideVehiclesStorageHelperFactory(module, applicationProvider);
  }

  public static VehicleStorageHelper provideVehiclesStorageHelper(DeviceFeatureModule instance,
      Application application) {
    // A null helper from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVehiclesStorageHelper(application));
  }
}
