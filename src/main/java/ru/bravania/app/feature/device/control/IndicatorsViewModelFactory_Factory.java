/*
 * Builds IndicatorsViewModelFactory instances for Dagger from a DeviceInteractor provider and a
 * Scheduler provider. The providers are stored when the factory is created and are only read
 * inside get(). Each read is forwarded through newInstance to the IndicatorsViewModelFactory
 * constructor, in the constructor's own argument order.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class IndicatorsViewModelFactory_Factory
    implements Factory<IndicatorsViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private IndicatorsViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Both providers are queried once per call, and a new IndicatorsViewModelFactory is returned
   * every time.
   */
  @Override
  public IndicatorsViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static IndicatorsViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new IndicatorsViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Lets code that already holds the two dependencies build the object directly, bypassing the
   * providers.
   */
  public static IndicatorsViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    return new IndicatorsViewModelFactory(deviceInteractor, uiScheduler);
  }
}
