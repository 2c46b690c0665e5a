/*
 * Builds ServiceMessageHelpViewModelFactory objects from a DeviceInteractor and a UI Scheduler.
 * get reads both providers, device first, and passes them to newInstance, which calls the
 * constructor anew on each call.
 */
package ru.bravania.app.servicemessage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class ServiceMessageHelpViewModelFactory_Factory implements Factory<ServiceMessageHelpViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create; both providers are stored as given.
   */
  private ServiceMessageHelpViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ServiceMessageHelpViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ServiceMessageHelpViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ServiceMessageHelpViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Calls the constructor directly with the two values and adds no checks.
   */
  public static ServiceMessageHelpViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    return new ServiceMessageHelpViewModelFactory(deviceInteractor, uiScheduler);
  }
}
