/*
 * Builds a ManualResourcesDownloadViewModelFactory from a device interactor, a vehicles interactor
 * and a UI scheduler for injection. The three are held as Providers and resolved only when get()
 * runs, so creating this object through create() does not build them.
 */
package ru.bravania.app.feature.device.vehicles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class ManualResourcesDownloadViewModelFactory_Factory implements Factory<ManualResourcesDownloadViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ManualResourcesDownloadViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ManualResourcesDownloadViewModelFactory get() {
    // Each call queries every provider once, in declaration order, and hands the results to
    // newInstance, so each call returns a new factory object.
    return newInstance(deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ManualResourcesDownloadViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ManualResourcesDownloadViewModelFactory_Factory(deviceInteractorProvider, vehiclesInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction path shared by get(); its parameter order mirrors the
   * ManualResourcesDownloadViewModelFactory constructor and must stay in step with it.
   */
  public static ManualResourcesDownloadViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, VehiclesInteractor vehiclesInteractor,
      Scheduler uiScheduler) {
    return new ManualResourcesDownloadViewModelFactory(deviceInteractor, vehiclesInteractor, uiScheduler);
  }
}
