/*
 * Builds a ParkingPayConfirmationViewModelFactory for dependency injection from seven providers:
 * the payment data, the device, parking-pay and settings interactors, the feature navigator, a
 * date-format provider and the UI scheduler. create only stores the providers, and get resolves
 * each one and forwards the values to newInstance, which passes them to the constructor in the
 * same order. No state is kept between calls beyond the stored providers themselves.
 */
package ru.bravania.app.feature.parkingpay.confirmation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider;
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO;
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class ParkingPayConfirmationViewModelFactory_Factory implements Factory<ParkingPayConfirmationViewModelFactory> {
  private final Provider<ItemPaymentDTO> paymentDataProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  /**
   * Despite its name this field is a Provider whose get returns a ParkingPayDateFormatProvider
   * object, which is then handed to the view-model factory.
   */
  private final Provider<ParkingPayDateFormatProvider> dateFormatProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so instances come only through create; storing providers instead of values defers
   * every lookup until get runs.
   */
  private ParkingPayConfirmationViewModelFactory_Factory(
      Provider<ItemPaymentDTO> paymentDataProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ParkingPayDateFormatProvider> dateFormatProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPayConfirmationViewModelFactory get() {
    // Calls get on all seven providers each time, so every call builds a new factory object from
    // freshly resolved values; the argument order follows newInstance's parameter list.
    return newInstance(paymentDataProvider.get(), deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), settingsInteractorProvider.get(), navigatorProvider.get(), dateFormatProvider.get(), uiSchedulerProvider.get());
  }

  public static ParkingPayConfirmationViewModelFactory_Factory create(
      Provider<ItemPaymentDTO> paymentDataProvider, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ParkingPayDateFormatProvider> dateFormatProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Argument order follows the private constructor, payment data first and UI scheduler last.
    return new ParkingPayConfirmationViewModelFactory_Factory(paymentDataProvider, deviceInteractorProvider, parkingPayInteractorProvider, settingsInteractorProvider, navigatorProvider, dateFormatProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers that already hold the seven values build the factory directly, without going
   * through providers.
   */
  public static ParkingPayConfirmationViewModelFactory newInstance(ItemPaymentDTO paymentData,
      DeviceInteractor deviceInteractor, ParkingPayInteractor parkingPayInteractor,
      SettingsInteractor settingsInteractor, ParkingPayFeatureNavigator navigator,
      ParkingPayDateFormatProvider dateFormatProvider, Scheduler uiScheduler) {
    return new ParkingPayConfirmationViewModelFactory(paymentData, deviceInteractor, parkingPayInteractor, settingsInteractor, navigator, dateFormatProvider, uiScheduler);
  }
}
