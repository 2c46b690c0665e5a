/*
 * Dagger factory for ChangeOwnerViewModelFactory, which needs a device id, a device interactor and
 * a UI scheduler. The create method stores the three providers. Each get call reads one value from
 * each provider in that order and passes them to newInstance, which calls the constructor
 * directly.
 */
package ru.bravania.app.feature.deviceinfo.changeowner;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class ChangeOwnerViewModelFactory_Factory implements Factory<ChangeOwnerViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ChangeOwnerViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ChangeOwnerViewModelFactory get() {
    // The device id arrives boxed and is unboxed with longValue. A null from its provider
    // therefore throws NullPointerException before any other provider is read.
    return newInstance(deviceIdProvider.get().longValue(), deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ChangeOwnerViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ChangeOwnerViewModelFactory_Factory(deviceIdProvider, deviceInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Takes a primitive long, so a caller with plain values can build the factory without providers.
   */
  public static ChangeOwnerViewModelFactory newInstance(long deviceId,
      DeviceInteractor deviceInteractor, Scheduler uiScheduler) {
    return new ChangeOwnerViewModelFactory(deviceId, deviceInteractor, uiScheduler);
  }
}
