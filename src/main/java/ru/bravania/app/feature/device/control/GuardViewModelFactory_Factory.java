/*
 * Supplies GuardViewModelFactory instances to the Dagger graph. Each get() resolves the device
 * interactor and the UI scheduler from their providers and builds a new factory through
 * newInstance.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class GuardViewModelFactory_Factory implements Factory<GuardViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private GuardViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GuardViewModelFactory get() {
    // Both providers are consulted on every call in constructor order, and a new factory object is
    // returned each time.
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static GuardViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new GuardViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  public static GuardViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    // Takes resolved values and skips the providers. The parameter order matches the
    // GuardViewModelFactory constructor.
    return new GuardViewModelFactory(deviceInteractor, uiScheduler);
  }
}
