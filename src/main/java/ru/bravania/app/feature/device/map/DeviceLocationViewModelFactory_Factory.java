/*
 * Builds DeviceLocationViewModelFactory objects from four dependencies: a DeviceInteractor, a
 * DayNameProvider, a CoordinatesCopyManager and a Scheduler. Each dependency is held as a provider
 * and resolved only inside get, so creating this factory touches none of them. newInstance is the
 * only place the constructor is called, and it is shared by get and by any caller that already
 * holds the four objects.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class DeviceLocationViewModelFactory_Factory implements Factory<DeviceLocationViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * Despite its name, this field is a provider of DayNameProvider, not the DayNameProvider itself.
   * get calls it to obtain one.
   */
  private final Provider<DayNameProvider> dayNameProvider;

  private final Provider<CoordinatesCopyManager> coordinatesCopyManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  @SuppressWarnings("nullness")
  private DeviceLocationViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DayNameProvider> dayNameProvider,
      Provider<CoordinatesCopyManager> coordinatesCopyManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.dayNameProvider = dayNameProvider;
    this.coordinatesCopyManagerProvider = coordinatesCopyManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeviceLocationViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // interactor, day names, coordinates copy manager, scheduler. If the second provider throws,
    // the last two are never asked. Each call yields a new DeviceLocationViewModelFactory because
    // newInstance always uses new.
    return newInstance(deviceInteractorProvider.get(), dayNameProvider.get(), coordinatesCopyManagerProvider.get(), uiSchedulerProvider.get());
  }

  public static DeviceLocationViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<DayNameProvider> dayNameProvider,
      Provider<CoordinatesCopyManager> coordinatesCopyManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceLocationViewModelFactory_Factory(deviceInteractorProvider, dayNameProvider, coordinatesCopyManagerProvider, uiSchedulerProvider);
  }

  @SuppressWarnings("nullness")
  public static DeviceLocationViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      DayNameProvider dayNameProvider, CoordinatesCopyManager coordinatesCopyManager,
      Scheduler uiScheduler) {
    return new DeviceLocationViewModelFactory(deviceInteractor, dayNameProvider, coordinatesCopyManager, uiScheduler);
  }
}
