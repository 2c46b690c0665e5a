/*
 * Produces TrackOnMapViewModelFactory objects from four stored providers: track interactor, device
 * interactor, app settings interactor and UI scheduler. Storing happens in the constructor or in
 * create, and neither calls any provider. Each get() resolves all four in that order and hands
 * them to newInstance, which calls the TrackOnMapViewModelFactory constructor.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class TrackOnMapViewModelFactory_Factory implements Factory<TrackOnMapViewModelFactory> {
  /**
   * Each provider field is read only in get(), so a provider that is unusable at wiring time
   * causes no failure until the first get() call.
   */
  private final Provider<TrackInteractor> trackInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public TrackOnMapViewModelFactory_Factory(Provider<TrackInteractor> trackInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.trackInteractorProvider = trackInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrackOnMapViewModelFactory get() {
    // Left-to-right evaluation means a failure in an earlier provider stops the later ones from
    // being called; with no failure, each call returns a new TrackOnMapViewModelFactory because
    // nothing is cached.
    return newInstance(trackInteractorProvider.get(), deviceInteractorProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static TrackOnMapViewModelFactory_Factory create(
      Provider<TrackInteractor> trackInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrackOnMapViewModelFactory_Factory(trackInteractorProvider, deviceInteractorProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Forwards the four arguments unchanged and in the same order, for callers that already hold
   * them.
   */
  public static TrackOnMapViewModelFactory newInstance(TrackInteractor trackInteractor,
      DeviceInteractor deviceInteractor, AppSettingsInteractor appSettingsInteractor,
      Scheduler uiScheduler) {
    return new TrackOnMapViewModelFactory(trackInteractor, deviceInteractor, appSettingsInteractor, uiScheduler);
  }
}
