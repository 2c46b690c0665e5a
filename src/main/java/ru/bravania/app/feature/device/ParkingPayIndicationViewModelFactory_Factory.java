/*
 * Builds ParkingPayIndicationViewModelFactory objects from six stored providers. The create method
 * wraps them, get resolves each one on every call and passes the results to newInstance, and
 * newInstance calls the constructor, so each get returns a new object.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppConfig;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

public final class ParkingPayIndicationViewModelFactory_Factory implements Factory<ParkingPayIndicationViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<DeviceFeatureNavigator> navigatorProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix, yet it is still a Provider of
   * TimeProvider and get calls it like the rest.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so create is the only entry point; the providers are stored as given, without null
   * checks, and a null one fails only once get reaches it.
   */
  private ParkingPayIndicationViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<TimeProvider> timeProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.timeProvider = timeProvider;
    this.appConfigProvider = appConfigProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPayIndicationViewModelFactory get() {
    // Arguments are evaluated left to right, so the device interactor is resolved first and the
    // scheduler last; an exception in one provider stops the later ones and no object is returned.
    return newInstance(deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), navigatorProvider.get(), timeProvider.get(), appConfigProvider.get(), uiSchedulerProvider.get());
  }

  public static ParkingPayIndicationViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<DeviceFeatureNavigator> navigatorProvider, Provider<TimeProvider> timeProvider,
      Provider<AppConfig> appConfigProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPayIndicationViewModelFactory_Factory(deviceInteractorProvider, parkingPayInteractorProvider, navigatorProvider, timeProvider, appConfigProvider, uiSchedulerProvider);
  }

  public static ParkingPayIndicationViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, ParkingPayInteractor parkingPayInteractor,
      DeviceFeatureNavigator navigator, TimeProvider timeProvider, AppConfig appConfig,
      Scheduler uiScheduler) {
    return new ParkingPayIndicationViewModelFactory(deviceInteractor, parkingPayInteractor, navigator, timeProvider, appConfig, uiScheduler);
  }
}
