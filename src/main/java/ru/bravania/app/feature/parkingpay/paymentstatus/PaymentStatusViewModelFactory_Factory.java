/*
 * Supplies PaymentStatusViewModelFactory instances to a Dagger graph from three providers: the
 * parking-pay interactor, the feature navigator and a UI scheduler. create stores them, and each
 * get call resolves all three and passes them to newInstance in constructor order. Nothing is
 * cached, so every get builds a new view-model factory.
 */
package ru.bravania.app.feature.parkingpay.paymentstatus;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentStatusViewModelFactory_Factory implements Factory<PaymentStatusViewModelFactory> {
  // Held as providers so that resolution waits until get runs.
  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private PaymentStatusViewModelFactory_Factory(
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public PaymentStatusViewModelFactory get() {
    // Reads every provider again on each call; any sharing of the returned objects comes from the
    // providers themselves.
    return newInstance(parkingPayInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static PaymentStatusViewModelFactory_Factory create(
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new PaymentStatusViewModelFactory_Factory(parkingPayInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  // Direct construction from already-resolved values, with no providers involved.
  public static PaymentStatusViewModelFactory newInstance(
      ParkingPayInteractor parkingPayInteractor, ParkingPayFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new PaymentStatusViewModelFactory(parkingPayInteractor, navigator, uiScheduler);
  }
}
