/*
 * Provides ParkingPayMapViewModelFactory instances to Dagger from nine dependency providers. The
 * static create method stores the providers without calling them. Each call to get then pulls one
 * value from every provider, in a fixed order, and passes them to newInstance, which calls the
 * constructor directly. Whether the pulled values are shared between calls depends on how each
 * provider is bound, but the object returned by get is always newly constructed.
 */
package ru.bravania.app.feature.parkingpay.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.app.util.ElapsedTimeFormatter;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;

/**
 * Implements Dagger's Factory so a component can ask it for a fresh ParkingPayMapViewModelFactory
 * on demand.
 */
public final class ParkingPayMapViewModelFactory_Factory implements Factory<ParkingPayMapViewModelFactory> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get runs.
   */
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<ElapsedTimeFormatter> timeFormatterProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ParkingPayNotificationManager> notificationManagerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so instances come only from create; it just stores the nine providers.
   */
  private ParkingPayMapViewModelFactory_Factory(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ElapsedTimeFormatter> timeFormatterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ParkingPayNotificationManager> notificationManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.vehiclesInteractorProvider = vehiclesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeProvider = timeProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPayMapViewModelFactory get() {
    // The order of the provider calls must match the parameter order of newInstance and the
    // constructor, since several of the values are passed positionally.
    return newInstance(
        settingsInteractorProvider.get(),
        deviceInteractorProvider.get(),
        parkingPayInteractorProvider.get(),
        vehiclesInteractorProvider.get(),
        navigatorProvider.get(),
        timeFormatterProvider.get(),
        timeProvider.get(),
        notificationManagerProvider.get(),
        uiSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; it resolves nothing, so it can be called before any of the
   * dependencies exist.
   */
  public static ParkingPayMapViewModelFactory_Factory create(
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<VehiclesInteractor> vehiclesInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ElapsedTimeFormatter> timeFormatterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ParkingPayNotificationManager> notificationManagerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPayMapViewModelFactory_Factory(
        settingsInteractorProvider,
        deviceInteractorProvider,
        parkingPayInteractorProvider,
        vehiclesInteractorProvider,
        navigatorProvider,
        timeFormatterProvider,
        timeProvider,
        notificationManagerProvider,
        uiSchedulerProvider);
  }

  /**
   * Builds the factory directly from resolved values, bypassing the providers; get uses it, and it
   * can also be called on its own with hand-made dependencies.
   */
  public static ParkingPayMapViewModelFactory newInstance(
      SettingsInteractor settingsInteractor,
      DeviceInteractor deviceInteractor,
      ParkingPayInteractor parkingPayInteractor,
      VehiclesInteractor vehiclesInteractor,
      ParkingPayFeatureNavigator navigator,
      ElapsedTimeFormatter timeFormatter,
      TimeProvider timeProvider,
      ParkingPayNotificationManager notificationManager,
      Scheduler uiScheduler) {
    return new ParkingPayMapViewModelFactory(
        settingsInteractor,
        deviceInteractor,
        parkingPayInteractor,
        vehiclesInteractor,
        navigator,
        timeFormatter,
        timeProvider,
        notificationManager,
        uiScheduler);
  }
}
