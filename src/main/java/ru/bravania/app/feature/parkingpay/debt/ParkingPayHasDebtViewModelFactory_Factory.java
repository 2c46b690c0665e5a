/*
 * Supplies ParkingPayHasDebtViewModelFactory instances through Dagger's Factory interface. create
 * stores four providers (payment data, interactor, navigator and UI scheduler). Each get() reads
 * one value from every provider and passes them to newInstance, which constructs a new
 * ViewModelFactory on every call; any reuse of values comes from the providers. newInstance can
 * also be called directly with ready values, bypassing the providers.
 */
package ru.bravania.app.feature.parkingpay.debt;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

public final class ParkingPayHasDebtViewModelFactory_Factory implements Factory<ParkingPayHasDebtViewModelFactory> {
  private final Provider<ItemPaymentDTO> paymentDataProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ParkingPayHasDebtViewModelFactory_Factory(
      Provider<ItemPaymentDTO> paymentDataProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPayHasDebtViewModelFactory get() {
    // Providers are queried on every call and nothing is cached here, so two get() calls give two
    // distinct factories.
    return newInstance(paymentDataProvider.get(), parkingPayInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ParkingPayHasDebtViewModelFactory_Factory create(
      Provider<ItemPaymentDTO> paymentDataProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPayHasDebtViewModelFactory_Factory(paymentDataProvider, parkingPayInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static ParkingPayHasDebtViewModelFactory newInstance(ItemPaymentDTO paymentData,
      ParkingPayInteractor parkingPayInteractor, ParkingPayFeatureNavigator navigator,
      Scheduler uiScheduler) {
    // Arguments are passed in the constructor's parameter order; changing that constructor's
    // signature requires matching changes here and in create.
    return new ParkingPayHasDebtViewModelFactory(paymentData, parkingPayInteractor, navigator, uiScheduler);
  }
}
