/*
 * Builds TelemetryViewModelFactory objects for Dagger from nine providers. These cover the OBD
 * name source, the telemetry, settings, device, command, vehicles and parking payment interactors,
 * the app configuration and the UI scheduler. The constructor only keeps the providers. Each get()
 * resolves all nine and forwards them through newInstance to the TelemetryViewModelFactory
 * constructor. The ObdNameProvider comes first in the argument order, not the DeviceInteractor as
 * in most factories in this package, so argument positions here cannot be copied from the others.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

public final class TelemetryViewModelFactory_Factory
    implements Factory<TelemetryViewModelFactory> {
  /**
   * The field's type is a Provider of ObdNameProvider, so calling get() on it returns the
   * ObdNameProvider object that becomes the first constructor argument.
   */
  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<TelemetryInteractor> telemetryInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  /**
   * Supplies the CmdInteractor, passed as the fifth constructor argument, directly after the
   * DeviceInteractor.
   */
  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  /**
   * Supplies the ParkingPayInteractor, passed as the seventh constructor argument.
   */
  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TelemetryViewModelFactory_Factory(
      Provider<ObdNameProvider> obdNameProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.obdNameProvider = obdNameProvider;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call asks all nine providers once, in declaration order, and returns a new
   * TelemetryViewModelFactory. The argument order must stay aligned with newInstance, where
   * DeviceInteractor is fourth.
   */
  @Override
  public TelemetryViewModelFactory get() {
    return newInstance(obdNameProvider.get(), telemetryInteractorProvider.get(), settingsInteractorProvider.get(), deviceInteractorProvider.get(), cmdInteractorProvider.get(), vehiclesInteractorProvider.get(), parkingPayInteractorProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The constructor is private, so this is the sole way to create the factory. It stores the
   * providers as passed.
   */
  public static TelemetryViewModelFactory_Factory create(
      Provider<ObdNameProvider> obdNameProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TelemetryViewModelFactory_Factory(obdNameProvider, telemetryInteractorProvider, settingsInteractorProvider, deviceInteractorProvider, cmdInteractorProvider, vehiclesInteractorProvider, parkingPayInteractorProvider, appConfigProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold all nine dependencies build the object directly, in this exact
   * parameter order.
   */
  public static TelemetryViewModelFactory newInstance(ObdNameProvider obdNameProvider,
      TelemetryInteractor telemetryInteractor, SettingsInteractor settingsInteractor,
      DeviceInteractor deviceInteractor, CmdInteractor cmdInteractor,
      VehiclesInteractor vehiclesInteractor, ParkingPayInteractor parkingPayInteractor,
      AppConfig appConfig, Scheduler uiScheduler) {
    return new TelemetryViewModelFactory(obdNameProvider, telemetryInteractor, settingsInteractor, deviceInteractor, cmdInteractor, vehiclesInteractor, parkingPayInteractor, appConfig, uiScheduler);
  }
}
