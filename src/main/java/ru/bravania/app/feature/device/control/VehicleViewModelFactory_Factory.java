/*
 * Supplies VehicleViewModelFactory instances to Dagger's graph. create stores four Providers, and
 * each get() reads one value from each and passes them to newInstance, which calls the
 * VehicleViewModelFactory constructor.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class VehicleViewModelFactory_Factory implements Factory<VehicleViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<VehicleStorageHelper> vehicleStorageHelperProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only entry point; the Providers are stored as given, with no checks.
   */
  private VehicleViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<VehicleStorageHelper> vehicleStorageHelperProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.vehicleStorageHelperProvider = vehicleStorageHelperProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VehicleViewModelFactory get() {
    // A new VehicleViewModelFactory is built on every call, and the four Providers are read in
    // parameter order each time.
    return newInstance(deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), vehicleStorageHelperProvider.get(), uiSchedulerProvider.get());
  }

  public static VehicleViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<VehicleStorageHelper> vehicleStorageHelperProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VehicleViewModelFactory_Factory(deviceInteractorProvider, vehiclesInteractorProvider, vehicleStorageHelperProvider, uiSchedulerProvider);
  }

  /**
   * Usable without Providers when the four values are already at hand. The argument order mirrors
   * the VehicleViewModelFactory constructor.
   */
  public static VehicleViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      VehiclesInteractor vehiclesInteractor, VehicleStorageHelper vehicleStorageHelper,
      Scheduler uiScheduler) {
    return new VehicleViewModelFactory(deviceInteractor, vehiclesInteractor, vehicleStorageHelper, uiScheduler);
  }
}
