/*
 * Dagger factory for EditTelemetryViewModelFactory that stores nine Providers, covering OBD names,
 * telemetry, settings, device, vehicles, parking payment, navigation, app config and the UI
 * scheduler. Each get call asks every provider for a value and passes the results through
 * newInstance. The result is a new EditTelemetryViewModelFactory per call. create wraps the
 * providers, and the private constructor keeps it as the only entry point.
 */
package ru.bravania.app.feature.device.settings.indicators;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class EditTelemetryViewModelFactory_Factory implements Factory<EditTelemetryViewModelFactory> {
  /**
   * A Provider whose element type is ObdNameProvider; the field name drops the usual Provider
   * suffix, so obdNameProvider.get() yields an ObdNameProvider.
   */
  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<TelemetryInteractor> telemetryInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Supplies the Scheduler that the view model factory receives as its UI scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only way to build this factory; the fields are final and set once
   * here.
   */
  private EditTelemetryViewModelFactory_Factory(Provider<ObdNameProvider> obdNameProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.obdNameProvider = obdNameProvider;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.deviceFeatureNavigatorProvider = deviceFeatureNavigatorProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EditTelemetryViewModelFactory get() {
    // Each provider is asked once per call, in the same order as the parameters of newInstance and
    // of the EditTelemetryViewModelFactory constructor. Reordering the parameters of either
    // requires reordering this call to match, or values of the same type could land in the wrong
    // slot.
    return newInstance(obdNameProvider.get(), telemetryInteractorProvider.get(), settingsInteractorProvider.get(), deviceInteractorProvider.get(), vehiclesInteractorProvider.get(), parkingPayInteractorProvider.get(), deviceFeatureNavigatorProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Keeps the providers for later rather than resolving them now, so no dependency is requested
   * until get runs.
   */
  public static EditTelemetryViewModelFactory_Factory create(
      Provider<ObdNameProvider> obdNameProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<DeviceFeatureNavigator> deviceFeatureNavigatorProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new EditTelemetryViewModelFactory_Factory(obdNameProvider, telemetryInteractorProvider, settingsInteractorProvider, deviceInteractorProvider, vehiclesInteractorProvider, parkingPayInteractorProvider, deviceFeatureNavigatorProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * Builds the target from already resolved values, which is the path get uses after pulling from
   * the providers; it adds no checks of its own before calling the constructor.
   */
  public static EditTelemetryViewModelFactory newInstance(ObdNameProvider obdNameProvider,
      TelemetryInteractor telemetryInteractor, SettingsInteractor settingsInteractor,
      DeviceInteractor deviceInteractor, VehiclesInteractor vehiclesInteractor,
      ParkingPayInteractor parkingPayInteractor, DeviceFeatureNavigator deviceFeatureNavigator,
      AppConfig appConfig, Scheduler uiScheduler) {
    return new EditTelemetryViewModelFactory(obdNameProvider, telemetryInteractor, settingsInteractor, deviceInteractor, vehiclesInteractor, parkingPayInteractor, deviceFeatureNavigator, appConfig, uiScheduler);
  }
}
