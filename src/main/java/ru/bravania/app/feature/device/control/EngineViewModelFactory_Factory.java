/*
 * Supplies EngineViewModelFactory instances to the Dagger graph. Every get() resolves the device
 * interactor and the UI scheduler from their providers and builds a new factory from them through
 * newInstance.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class EngineViewModelFactory_Factory implements Factory<EngineViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private EngineViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EngineViewModelFactory get() {
    // The interactor is resolved before the scheduler. Both are fetched on every call, so this
    // class holds no cached factory.
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static EngineViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EngineViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  public static EngineViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    // Direct construction for callers that already hold both values. The argument order matches
    // the constructor.
    return new EngineViewModelFactory(deviceInteractor, uiScheduler);
  }
}
