/*
 * Supplies SensorViewModelFactory instances to Dagger from a DeviceInteractor provider and a UI
 * Scheduler provider. The providers are only stored at construction. They are resolved inside
 * get(), and newInstance passes the values to the SensorViewModelFactory constructor.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class SensorViewModelFactory_Factory implements Factory<SensorViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SensorViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Every call returns a new SensorViewModelFactory. Whether the dependencies are shared between
   * calls is decided by the providers.
   */
  @Override
  public SensorViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static SensorViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SensorViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction route for code that already owns the interactor and scheduler.
   */
  public static SensorViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    return new SensorViewModelFactory(deviceInteractor, uiScheduler);
  }
}
