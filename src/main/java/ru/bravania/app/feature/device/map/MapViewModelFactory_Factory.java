/*
 * Builds MapViewModelFactory objects from thirteen dependencies: a DeviceFeatureNavigator,
 * AppConfig, six domain interactors, DayNameProvider, ObdNameProvider, LocationEngineManager,
 * LocationToggleManager and a Scheduler. create captures providers for all of them once and keeps
 * them unresolved. get resolves all thirteen in a single pass and passes them to newInstance, the
 * only place the MapViewModelFactory constructor is invoked.
 * MapViewModule_ProvideLocationToggleManagerFactory in this package produces the
 * LocationToggleManager type this factory needs.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.device.map.locationengine.LocationEngineManager;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.maps.domain.MapsInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class MapViewModelFactory_Factory implements Factory<MapViewModelFactory> {
  /**
   * Supplies the navigator. Because it is the first argument, it is also the first provider
   * queried in get.
   */
  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<MapsInteractor> mapsInteractorProvider;

  private final Provider<GeofencesInteractor> geofencesInteractorProvider;

  /**
   * Like obdNameProvider below, this field is named after the type it yields, but it holds a
   * provider of that type, not the type itself.
   */
  private final Provider<DayNameProvider> dayNameProvider;

  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<LocationEngineManager> locationEngineManagerProvider;

  /**
   * Provider for the LocationToggleManager. MapViewModule_ProvideLocationToggleManagerFactory
   * builds one from the Application and yields this same type.
   */
  private final Provider<LocationToggleManager> locationToggleManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  @SuppressWarnings("nullness")
  private MapViewModelFactory_Factory(Provider<DeviceFeatureNavigator> navigatorProvider,
      Provider<AppConfig> appConfigProvider, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<MapsInteractor> mapsInteractorProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<DayNameProvider> dayNameProvider, Provider<ObdNameProvider> obdNameProvider,
      Provider<LocationEngineManager> locationEngineManagerProvider,
      Provider<LocationToggleManager> locationToggleManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.mapsInteractorProvider = mapsInteractorProvider;
    this.geofencesInteractorProvider = geofencesInteractorProvider;
    this.dayNameProvider = dayNameProvider;
    this.obdNameProvider = obdNameProvider;
    this.locationEngineManagerProvider = locationEngineManagerProvider;
    this.locationToggleManagerProvider = locationToggleManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MapViewModelFactory get() {
    // All thirteen providers are queried left to right on every call, from navigatorProvider
    // through uiSchedulerProvider. A failure in any provider aborts the call before the
    // constructor runs, and dependencies already fetched are dropped. For example, if
    // mapsInteractorProvider, the seventh, throws, the six providers before it have been queried
    // and the six after it have not.
    return newInstance(navigatorProvider.get(), appConfigProvider.get(), deviceInteractorProvider.get(), settingsInteractorProvider.get(), appSettingsInteractorProvider.get(), vehiclesInteractorProvider.get(), mapsInteractorProvider.get(), geofencesInteractorProvider.get(), dayNameProvider.get(), obdNameProvider.get(), locationEngineManagerProvider.get(), locationToggleManagerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * This is the sole entry point, since the constructor is private. Every one of the thirteen
   * parameter types is distinct, so a misplaced argument is rejected at compile time.
   * SettingsInteractor and AppSettingsInteractor sit next to each other and are easy to confuse
   * when editing the list.
   */
  public static MapViewModelFactory_Factory create(
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<AppConfig> appConfigProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<MapsInteractor> mapsInteractorProvider,
      Provider<GeofencesInteractor> geofencesInteractorProvider,
      Provider<DayNameProvider> dayNameProvider, Provider<ObdNameProvider> obdNameProvider,
      Provider<LocationEngineManager> locationEngineManagerProvider,
      Provider<LocationToggleManager> locationToggleManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MapViewModelFactory_Factory(navigatorProvider, appConfigProvider, deviceInteractorProvider, settingsInteractorProvider, appSettingsInteractorProvider, vehiclesInteractorProvider, mapsInteractorProvider, geofencesInteractorProvider, dayNameProvider, obdNameProvider, locationEngineManagerProvider, locationToggleManagerProvider, uiSchedulerProvider);
  }

  @SuppressWarnings("nullness")
  public static MapViewModelFactory newInstance(DeviceFeatureNavigator navigator,
      AppConfig appConfig, DeviceInteractor deviceInteractor,
      SettingsInteractor settingsInteractor, AppSettingsInteractor appSettingsInteractor,
      VehiclesInteractor vehiclesInteractor, MapsInteractor mapsInteractor,
      GeofencesInteractor geofencesInteractor, DayNameProvider dayNameProvider,
      ObdNameProvider obdNameProvider, LocationEngineManager locationEngineManager,
      LocationToggleManager locationToggleManager, Scheduler uiScheduler) {
    // Constructs with new, so each call yields a separate MapViewModelFactory. The dependency
    // objects inside it are shared only if their providers return shared instances.
    return new MapViewModelFactory(navigator, appConfig, deviceInteractor, settingsInteractor, appSettingsInteractor, vehiclesInteractor, mapsInteractor, geofencesInteractor, dayNameProvider, obdNameProvider, locationEngineManager, locationToggleManager, uiScheduler);
  }
}
