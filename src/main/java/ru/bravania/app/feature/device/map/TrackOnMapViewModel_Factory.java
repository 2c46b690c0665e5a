/*
 * Produces TrackOnMapViewModel objects from the same four dependencies that
 * TrackOnMapViewModelFactory_Factory takes, in the same order: track interactor, device
 * interactor, app settings interactor and UI scheduler. The constructor and create only keep the
 * providers. Each get() resolves them and constructs the view model through newInstance.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class TrackOnMapViewModel_Factory implements Factory<TrackOnMapViewModel> {
  private final Provider<TrackInteractor> trackInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public TrackOnMapViewModel_Factory(Provider<TrackInteractor> trackInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Stored without validation; a null provider fails with a NullPointerException only once get()
    // calls it.
    this.trackInteractorProvider = trackInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrackOnMapViewModel get() {
    // Four provider calls per invocation, from left to right and with no caching, so every call
    // builds a separate TrackOnMapViewModel.
    return newInstance(trackInteractorProvider.get(), deviceInteractorProvider.get(), appSettingsInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static TrackOnMapViewModel_Factory create(
      Provider<TrackInteractor> trackInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrackOnMapViewModel_Factory(trackInteractorProvider, deviceInteractorProvider, appSettingsInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Constructs directly from resolved dependencies, passing them through in parameter order.
   */
  public static TrackOnMapViewModel newInstance(TrackInteractor trackInteractor,
      DeviceInteractor deviceInteractor, AppSettingsInteractor appSettingsInteractor,
      Scheduler uiScheduler) {
    return new TrackOnMapViewModel(trackInteractor, deviceInteractor, appSettingsInteractor, uiScheduler);
  }
}
