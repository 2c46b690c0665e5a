/*
 * Produces MapThemeViewModelFactory objects from a DeviceInteractor, an AppSettingsInteractor and
 * a UI Scheduler. create keeps the three providers. get reads one value from each, device first,
 * then settings, then scheduler, and hands them to newInstance, which calls the constructor.
 * Because get constructs anew each time, a caller that wants one shared factory must keep the
 * result itself.
 */
package ru.bravania.app.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class MapThemeViewModelFactory_Factory implements Factory<MapThemeViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  /**
   * Read again on every get call, so the scheduler passed to each new factory is whatever this
   * provider returns at that moment.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private MapThemeViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MapThemeViewModelFactory get() {
    // If any provider throws, no MapThemeViewModelFactory is built and the remaining providers are
    // not read.
    return newInstance(deviceInteractorProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static MapThemeViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MapThemeViewModelFactory_Factory(deviceInteractorProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Direct constructor call for callers that already hold the three values.
   */
  public static MapThemeViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      AppSettingsInteractor appSettingsInteractor, Scheduler uiScheduler) {
    return new MapThemeViewModelFactory(deviceInteractor, appSettingsInteractor, uiScheduler);
  }
}
