/*
 * Creates TimerViewModelFactory objects for Dagger from a device interactor provider, an
 * ElapsedTimeFormatter provider and a UI scheduler provider. The providers are stored unresolved.
 * Each get() call reads all three and passes them through newInstance to the TimerViewModelFactory
 * constructor, in its parameter order.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.util.ElapsedTimeFormatter;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class TimerViewModelFactory_Factory implements Factory<TimerViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * Supplies the ElapsedTimeFormatter, passed as the second constructor argument, between the
   * interactor and the scheduler.
   */
  private final Provider<ElapsedTimeFormatter> timeFormatterProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TimerViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ElapsedTimeFormatter> timeFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Returns a new TimerViewModelFactory on every call, after resolving each provider once.
   */
  @Override
  public TimerViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), timeFormatterProvider.get(), uiSchedulerProvider.get());
  }

  public static TimerViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ElapsedTimeFormatter> timeFormatterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TimerViewModelFactory_Factory(deviceInteractorProvider, timeFormatterProvider, uiSchedulerProvider);
  }

  /**
   * Direct construction route for code that already holds the interactor, formatter and scheduler.
   */
  public static TimerViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      ElapsedTimeFormatter timeFormatter, Scheduler uiScheduler) {
    return new TimerViewModelFactory(deviceInteractor, timeFormatter, uiScheduler);
  }
}
