/*
 * Builds ElectricStatusesViewModelFactory objects for Dagger, keeping one Provider for each
 * constructor dependency. A graph gets this factory through create. Each later get call pulls a
 * value from all five providers and hands them to newInstance, which calls the constructor
 * directly. The only state kept is the provider references, so whether dependencies are shared
 * across calls is decided by the providers themselves.
 */
package ru.bravania.app.feature.device.electricstatuses;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.control.VehicleStorageHelper;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class ElectricStatusesViewModelFactory_Factory implements Factory<ElectricStatusesViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<VehicleStorageHelper> vehicleResourcesCacheProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create. The providers are stored without null checks, so
   * a null one surfaces as a NullPointerException only when get runs.
   */
  private ElectricStatusesViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<VehicleStorageHelper> vehicleResourcesCacheProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.vehicleResourcesCacheProvider = vehicleResourcesCacheProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ElectricStatusesViewModelFactory get() {
    // The providers are asked in constructor-parameter order. Every get repeats all five lookups,
    // so two calls yield two factory objects; the dependencies are shared only if a provider
    // returns a cached value.
    return newInstance(deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), vehicleResourcesCacheProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ElectricStatusesViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<VehicleStorageHelper> vehicleResourcesCacheProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ElectricStatusesViewModelFactory_Factory(deviceInteractorProvider, vehiclesInteractorProvider, vehicleResourcesCacheProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies. Its argument order must
   * match the ElectricStatusesViewModelFactory constructor, since get forwards values in exactly
   * this order.
   */
  public static ElectricStatusesViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      VehiclesInteractor vehiclesInteractor, VehicleStorageHelper vehicleResourcesCache,
      DeviceFeatureNavigator navigator, Scheduler uiScheduler) {
    return new ElectricStatusesViewModelFactory(deviceInteractor, vehiclesInteractor, vehicleResourcesCache, navigator, uiScheduler);
  }
}
