/*
 * Supplies HeaderViewModelFactory objects to Dagger by holding one provider for each constructor
 * argument. The constructor only stores the two providers, so nothing is resolved until get() is
 * called. At that point both providers are asked for a value, and newInstance passes those values
 * to the HeaderViewModelFactory constructor.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class HeaderViewModelFactory_Factory implements Factory<HeaderViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private HeaderViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call builds a fresh HeaderViewModelFactory. Whether the DeviceInteractor and Scheduler it
   * receives are the same objects across calls depends on how the providers are bound, not on this
   * class.
   */
  @Override
  public HeaderViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static HeaderViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new HeaderViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  public static HeaderViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    return new HeaderViewModelFactory(deviceInteractor, uiScheduler);
  }
}
