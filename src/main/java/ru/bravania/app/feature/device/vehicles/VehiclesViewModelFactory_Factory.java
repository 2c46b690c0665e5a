/*
 * Builds a VehiclesViewModelFactory for one device. A device id, a vehicles interactor, a
 * navigator and a UI scheduler are held as Providers and resolved only in get().
 */
package ru.bravania.app.feature.device.vehicles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class VehiclesViewModelFactory_Factory implements Factory<VehiclesViewModelFactory> {
  /**
   * Supplies a boxed Long, while newInstance takes a primitive long, so this provider must not
   * yield null or the unboxing in get() throws a NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private VehiclesViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VehiclesViewModelFactory get() {
    // Providers are queried once per call in declaration order, and the Long from deviceIdProvider
    // is unboxed as it is passed to newInstance; each call yields a new factory.
    return newInstance(deviceIdProvider.get(), vehiclesInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static VehiclesViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VehiclesViewModelFactory_Factory(deviceIdProvider, vehiclesInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Parameter order follows the VehiclesViewModelFactory constructor, and get() depends on it.
   */
  public static VehiclesViewModelFactory newInstance(long deviceId,
      VehiclesInteractor vehiclesInteractor, DeviceFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new VehiclesViewModelFactory(deviceId, vehiclesInteractor, navigator, uiScheduler);
  }
}
