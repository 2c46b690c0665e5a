/*
 * Builds an ActiveSessionDetailsViewModelFactory for dependency injection from four providers: the
 * session data, the parking-pay interactor, the feature navigator and the UI scheduler. create
 * stores the providers, get pulls one value from each, and newInstance passes those values to the
 * constructor in the same order.
 */
package ru.bravania.app.feature.parkingpay.activesessiondetails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData;
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

public final class ActiveSessionDetailsViewModelFactory_Factory implements Factory<ActiveSessionDetailsViewModelFactory> {
  private final Provider<ActiveSessionDetailsData> dataProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so instances come only through create; the providers are kept rather than resolved, so
   * nothing is fetched until get runs.
   */
  private ActiveSessionDetailsViewModelFactory_Factory(
      Provider<ActiveSessionDetailsData> dataProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.dataProvider = dataProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ActiveSessionDetailsViewModelFactory get() {
    // Resolves all four providers on every call, so each call returns a new factory object; the
    // argument order follows newInstance's parameter list.
    return newInstance(dataProvider.get(), parkingPayInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ActiveSessionDetailsViewModelFactory_Factory create(
      Provider<ActiveSessionDetailsData> dataProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Argument order follows the private constructor, session data first and UI scheduler last.
    return new ActiveSessionDetailsViewModelFactory_Factory(dataProvider, parkingPayInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the four values build the factory directly, without wrapping
   * them in providers.
   */
  public static ActiveSessionDetailsViewModelFactory newInstance(ActiveSessionDetailsData data,
      ParkingPayInteractor parkingPayInteractor, ParkingPayFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new ActiveSessionDetailsViewModelFactory(data, parkingPayInteractor, navigator, uiScheduler);
  }
}
