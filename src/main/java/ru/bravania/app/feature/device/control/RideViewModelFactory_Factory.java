/*
 * Creates RideViewModelFactory objects for Dagger from four providers: the device interactor, an
 * ObdNameProvider, the app configuration and the UI scheduler. Only the providers are stored when
 * this factory is built. Every get() call resolves all four and forwards them through newInstance
 * to the RideViewModelFactory constructor, in that constructor's argument order.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class RideViewModelFactory_Factory implements Factory<RideViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * The field's type is a Provider of ObdNameProvider, so calling get() on it returns the
   * ObdNameProvider object that becomes the second constructor argument.
   */
  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private RideViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider, Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.obdNameProvider = obdNameProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call reads every provider once and builds a new RideViewModelFactory. The AppConfig
   * passed in is whatever its binding yields at that moment.
   */
  @Override
  public RideViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), obdNameProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  public static RideViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider, Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new RideViewModelFactory_Factory(deviceInteractorProvider, obdNameProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies construct the object directly, without
   * providers.
   */
  public static RideViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      ObdNameProvider obdNameProvider, AppConfig appConfig, Scheduler uiScheduler) {
    return new RideViewModelFactory(deviceInteractor, obdNameProvider, appConfig, uiScheduler);
  }
}
