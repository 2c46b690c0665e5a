/*
 * Creates EmbeddedMapViewModelFactory for Dagger from seven dependencies: app config, app
 * settings, the device and vehicle interactors, the two name providers and the UI scheduler. The
 * providers are captured once in create and resolved only inside get, so nothing is looked up
 * until an instance is requested. Resolved values go through newInstance, the single place that
 * calls the constructor.
 */
package ru.bravania.app.feature.device.embeddedmap;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.device.map.DayNameProvider;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class EmbeddedMapViewModelFactory_Factory implements Factory<EmbeddedMapViewModelFactory> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<DayNameProvider> dayNameProvider;

  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Holds the providers and invokes none of them here, so a failing dependency surfaces at get,
   * not at create.
   */
  private EmbeddedMapViewModelFactory_Factory(Provider<AppConfig> appConfigProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<DayNameProvider> dayNameProvider,
      Provider<ObdNameProvider> obdNameProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.dayNameProvider = dayNameProvider;
    this.obdNameProvider = obdNameProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EmbeddedMapViewModelFactory get() {
    // Lookup order follows the constructor, with appConfig first and uiScheduler last. If any
    // provider throws, the ones after it are not called and no factory is returned.
    return newInstance(appConfigProvider.get(), appSettingsInteractorProvider.get(), deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), dayNameProvider.get(), obdNameProvider.get(), uiSchedulerProvider.get());
  }

  public static EmbeddedMapViewModelFactory_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<DayNameProvider> dayNameProvider,
      Provider<ObdNameProvider> obdNameProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EmbeddedMapViewModelFactory_Factory(appConfigProvider, appSettingsInteractorProvider, deviceInteractorProvider, vehiclesInteractorProvider, dayNameProvider, obdNameProvider, uiSchedulerProvider);
  }

  /**
   * The order of the seven arguments mirrors the EmbeddedMapViewModelFactory constructor, and get
   * relies on that order when forwarding resolved values.
   */
  public static EmbeddedMapViewModelFactory newInstance(AppConfig appConfig,
      AppSettingsInteractor appSettingsInteractor, DeviceInteractor deviceInteractor,
      VehiclesInteractor vehiclesInteractor, DayNameProvider dayNameProvider,
      ObdNameProvider obdNameProvider, Scheduler uiScheduler) {
    return new EmbeddedMapViewModelFactory(appConfig, appSettingsInteractor, deviceInteractor, vehiclesInteractor, dayNameProvider, obdNameProvider, uiScheduler);
  }
}
