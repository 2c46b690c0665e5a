/*
 * Builds LayersPickerViewModelFactory objects from six dependencies: app configuration, an app
 * settings interactor, device and geofence interactors, a GooglePlayServiceManager and a
 * Scheduler. The factory stores only providers. Nothing is resolved until get, which fetches one
 * instance from each provider and hands all six to newInstance. newInstance is the only place the
 * LayersPickerViewModelFactory constructor is called.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.bravania.app.AppConfig;
import ru.bravania.app.market.google.GooglePlayServiceManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class LayersPickerViewModelFactory_Factory implements Factory<LayersPickerViewModelFactory> {
  /**
   * Held unresolved, like every other field. The AppConfig is fetched anew on each get.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GeofencesInteractor> geofencesInteractorProvider;

  private final Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  @SuppressWarnings("nullness")
  private LayersPickerViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.geofencesInteractorProvider = geofencesInteractorProvider;
    this.googlePlayServiceManagerProvider = googlePlayServiceManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LayersPickerViewModelFactory get() {
    // Arguments are evaluated left to right, so the six providers are queried in declaration
    // order, from appConfigProvider to uiSchedulerProvider. An exception from any one of them
    // leaves the later providers unqueried, and no LayersPickerViewModelFactory is built.
    return newInstance(appConfigProvider.get(), appSettingsInteractorProvider.get(), deviceInteractorProvider.get(), geofencesInteractorProvider.get(), googlePlayServiceManagerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private. All six
   * parameter types are distinct, so passing the providers in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public static LayersPickerViewModelFactory_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<GooglePlayServiceManager> googlePlayServiceManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new LayersPickerViewModelFactory_Factory(appConfigProvider, appSettingsInteractorProvider, deviceInteractorProvider, geofencesInteractorProvider, googlePlayServiceManagerProvider, uiSchedulerProvider);
  }

  @SuppressWarnings("nullness")
  public static LayersPickerViewModelFactory newInstance(AppConfig appConfig,
      AppSettingsInteractor appSettingsInteractor, DeviceInteractor deviceInteractor,
      GeofencesInteractor geofencesInteractor,
      GooglePlayServiceManager googlePlayServiceManager, Scheduler uiScheduler) {
    // Constructs with new, so every call returns a distinct LayersPickerViewModelFactory even when
    // the providers hand back shared dependency instances.
    return new LayersPickerViewModelFactory(appConfig, appSettingsInteractor, deviceInteractor, geofencesInteractor, googlePlayServiceManager, uiScheduler);
  }
}
