/*
 * Dagger factory that builds an ObdErrorsViewModelFactory from four providers: a device id, a
 * DeviceInteractor, an ObdInteractor and a UI Scheduler. create stores the providers. get takes
 * one value from each, in constructor order, and passes them to newInstance, which calls the
 * constructor directly.
 */
package ru.bravania.app.feature.device.settings.can;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.obd.domain.ObdInteractor;

public final class ObdErrorsViewModelFactory_Factory implements Factory<ObdErrorsViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ObdInteractor> obdInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ObdErrorsViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ObdInteractor> obdInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.obdInteractorProvider = obdInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ObdErrorsViewModelFactory get() {
    // Every provider is queried on each call, so each get returns a new factory. The Long from
    // deviceIdProvider is unboxed here, and a null would throw NullPointerException.
    return newInstance(deviceIdProvider.get(), deviceInteractorProvider.get(), obdInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ObdErrorsViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ObdInteractor> obdInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ObdErrorsViewModelFactory_Factory(deviceIdProvider, deviceInteractorProvider, obdInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Takes plain values instead of providers, for callers that already hold them.
   */
  public static ObdErrorsViewModelFactory newInstance(long deviceId,
      DeviceInteractor deviceInteractor, ObdInteractor obdInteractor, Scheduler uiScheduler) {
    return new ObdErrorsViewModelFactory(deviceId, deviceInteractor, obdInteractor, uiScheduler);
  }
}
