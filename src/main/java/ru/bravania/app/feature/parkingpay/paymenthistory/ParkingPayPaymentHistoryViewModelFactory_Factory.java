/*
 * Supplies ParkingPayPaymentHistoryViewModelFactory instances to a Dagger graph from six
 * providers: the device and parking-pay interactors, a time source, the feature navigator, a
 * date-format provider and a UI scheduler. create only stores the providers. Each get call then
 * pulls one value from every provider and hands them to newInstance, which calls the constructor
 * in the same argument order. The class caches nothing, so two get calls construct two separate
 * view-model factories.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider;
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkingPayPaymentHistoryViewModelFactory_Factory implements Factory<ParkingPayPaymentHistoryViewModelFactory> {
  // Providers are held rather than values, so each dependency is resolved only when get runs, not
  // when this factory is created.
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<ParkingPayDateFormatProvider> dateFormatProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ParkingPayPaymentHistoryViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ParkingPayDateFormatProvider> dateFormatProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.timeProvider = timeProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPayPaymentHistoryViewModelFactory get() {
    // Every call asks all six providers again. Whether those providers return shared or fresh
    // objects is up to them, not to this method.
    return newInstance(deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), timeProvider.get(), navigatorProvider.get(), dateFormatProvider.get(), uiSchedulerProvider.get());
  }

  // The static entry point takes the place of the private constructor; it stores the providers
  // without calling any of them.
  public static ParkingPayPaymentHistoryViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<TimeProvider> timeProvider, Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ParkingPayDateFormatProvider> dateFormatProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPayPaymentHistoryViewModelFactory_Factory(deviceInteractorProvider, parkingPayInteractorProvider, timeProvider, navigatorProvider, dateFormatProvider, uiSchedulerProvider);
  }

  // Builds the view-model factory directly from ready values, for callers that already hold them
  // and need no providers.
  public static ParkingPayPaymentHistoryViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, ParkingPayInteractor parkingPayInteractor,
      TimeProvider timeProvider, ParkingPayFeatureNavigator navigator,
      ParkingPayDateFormatProvider dateFormatProvider, Scheduler uiScheduler) {
    return new ParkingPayPaymentHistoryViewModelFactory(deviceInteractor, parkingPayInteractor, timeProvider, navigator, dateFormatProvider, uiScheduler);
  }
}
