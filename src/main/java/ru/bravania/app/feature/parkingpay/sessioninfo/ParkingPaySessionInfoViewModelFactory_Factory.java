/*
 * Supplies ParkingPaySessionInfoViewModelFactory instances to a Dagger graph from seven providers.
 * The first two are a boxed Long session id and a Boolean just-finished flag. The rest are the
 * device and parking-pay interactors, the feature navigator, a date-format provider and a UI
 * scheduler. create stores all seven. Each get call reads them in constructor order and passes
 * them to newInstance, whose primitive long and boolean parameters unbox the first two. Nothing is
 * cached, so each get builds a new view-model factory.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider;
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkingPaySessionInfoViewModelFactory_Factory implements Factory<ParkingPaySessionInfoViewModelFactory> {
  // The id and the flag arrive through providers, just like the services. The graph must therefore
  // bind a Long and a Boolean for this screen, and neither may be null, since newInstance unboxes
  // them.
  private final Provider<Long> sessionIdProvider;

  private final Provider<Boolean> sessionJustFinishedProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<ParkingPayDateFormatProvider> dateFormatProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ParkingPaySessionInfoViewModelFactory_Factory(Provider<Long> sessionIdProvider,
      Provider<Boolean> sessionJustFinishedProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ParkingPayDateFormatProvider> dateFormatProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.sessionJustFinishedProvider = sessionJustFinishedProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPaySessionInfoViewModelFactory get() {
    // Auto-unboxing happens here as sessionIdProvider.get() and sessionJustFinishedProvider.get()
    // pass into long and boolean parameters. A null from either provider throws
    // NullPointerException before construction.
    return newInstance(sessionIdProvider.get(), sessionJustFinishedProvider.get(), deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), navigatorProvider.get(), dateFormatProvider.get(), uiSchedulerProvider.get());
  }

  // Stores the providers without resolving any of them, so the id and flag are read only when get
  // runs.
  public static ParkingPaySessionInfoViewModelFactory_Factory create(
      Provider<Long> sessionIdProvider, Provider<Boolean> sessionJustFinishedProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<ParkingPayDateFormatProvider> dateFormatProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPaySessionInfoViewModelFactory_Factory(sessionIdProvider, sessionJustFinishedProvider, deviceInteractorProvider, parkingPayInteractorProvider, navigatorProvider, dateFormatProvider, uiSchedulerProvider);
  }

  // Takes primitives directly, for callers that already hold the session id and flag as values and
  // need no providers.
  public static ParkingPaySessionInfoViewModelFactory newInstance(long sessionId,
      boolean sessionJustFinished, DeviceInteractor deviceInteractor,
      ParkingPayInteractor parkingPayInteractor, ParkingPayFeatureNavigator navigator,
      ParkingPayDateFormatProvider dateFormatProvider, Scheduler uiScheduler) {
    return new ParkingPaySessionInfoViewModelFactory(sessionId, sessionJustFinished, deviceInteractor, parkingPayInteractor, navigator, dateFormatProvider, uiScheduler);
  }
}
