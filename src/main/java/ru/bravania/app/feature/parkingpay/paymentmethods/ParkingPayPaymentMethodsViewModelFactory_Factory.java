/*
 * Supplies ParkingPayPaymentMethodsViewModelFactory instances to a Dagger graph. It holds four
 * providers: device and parking-pay interactors, the feature navigator and a UI scheduler. create
 * stores them, and each get call reads all four and passes the values to newInstance in
 * constructor order. Nothing is cached, so each get builds a new view-model factory.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkingPayPaymentMethodsViewModelFactory_Factory implements Factory<ParkingPayPaymentMethodsViewModelFactory> {
  // Providers are stored unresolved; no dependency is fetched until get is called.
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ParkingPayPaymentMethodsViewModelFactory_Factory(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPayPaymentMethodsViewModelFactory get() {
    // Queries all four providers on every call, in the same order as the newInstance parameters.
    return newInstance(deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  // Stores the providers without calling any of them.
  public static ParkingPayPaymentMethodsViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPayPaymentMethodsViewModelFactory_Factory(deviceInteractorProvider, parkingPayInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  // Constructs the view-model factory from ready values, bypassing the providers.
  public static ParkingPayPaymentMethodsViewModelFactory newInstance(
      DeviceInteractor deviceInteractor, ParkingPayInteractor parkingPayInteractor,
      ParkingPayFeatureNavigator navigator, Scheduler uiScheduler) {
    return new ParkingPayPaymentMethodsViewModelFactory(deviceInteractor, parkingPayInteractor, navigator, uiScheduler);
  }
}
