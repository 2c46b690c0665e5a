/*
 * Supplies ParkingPaySettingsViewModelFactory instances to Dagger by holding six providers and
 * resolving them on demand. create only stores the providers and does not call them. get then
 * pulls one value from each provider, in field order, and hands them to newInstance, which calls
 * the constructor directly. Nothing is cached here, so each get call builds a new
 * ViewModelFactory. Whether the interactors, navigator and scheduler are shared between calls
 * depends on how their own providers are bound. newInstance can also be used alone when the caller
 * already holds the six dependencies.
 */
package ru.bravania.app.feature.parkingpay.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class ParkingPaySettingsViewModelFactory_Factory implements Factory<ParkingPaySettingsViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<HistoryInteractor> historyInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create; the argument order here must match the call in
   * create.
   */
  private ParkingPaySettingsViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPaySettingsViewModelFactory get() {
    // Each provider is asked once per call, so its dependency is resolved at this moment rather
    // than when the factory was created.
    return newInstance(deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), settingsInteractorProvider.get(), historyInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ParkingPaySettingsViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPaySettingsViewModelFactory_Factory(deviceInteractorProvider, parkingPayInteractorProvider, settingsInteractorProvider, historyInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static ParkingPaySettingsViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, ParkingPayInteractor parkingPayInteractor,
      SettingsInteractor settingsInteractor, HistoryInteractor historyInteractor,
      ParkingPayFeatureNavigator navigator, Scheduler uiScheduler) {
    // Arguments pass straight through without checks, so the constructor receives exactly what the
    // caller supplies.
    return new ParkingPaySettingsViewModelFactory(deviceInteractor, parkingPayInteractor, settingsInteractor, historyInteractor, navigator, uiScheduler);
  }
}
