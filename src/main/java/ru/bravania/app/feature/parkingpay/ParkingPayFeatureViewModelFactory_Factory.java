/*
 * Builds a ParkingPayFeatureViewModelFactory from five dependencies: stories, device and
 * parking-pay interactors, a navigator and a UI scheduler. create stores their providers, and get
 * pulls one value from each and hands them to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready-made values, bypassing the providers
 * entirely.
 */
package ru.bravania.app.feature.parkingpay;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.stories.domain.StoriesInteractor;

public final class ParkingPayFeatureViewModelFactory_Factory implements Factory<ParkingPayFeatureViewModelFactory> {
  private final Provider<StoriesInteractor> storiesInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ParkingPayInteractor> parkingPayInteractorProvider;

  private final Provider<ParkingPayFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only through create. The providers are held unresolved until get is
   * called.
   */
  private ParkingPayFeatureViewModelFactory_Factory(
      Provider<StoriesInteractor> storiesInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.storiesInteractorProvider = storiesInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.parkingPayInteractorProvider = parkingPayInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ParkingPayFeatureViewModelFactory get() {
    // Resolves all five providers in the order of the constructor's parameters on each call, so
    // every get builds a new ParkingPayFeatureViewModelFactory. Whether the dependencies inside it
    // are shared between calls depends on the providers passed to create.
    return newInstance(storiesInteractorProvider.get(), deviceInteractorProvider.get(), parkingPayInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ParkingPayFeatureViewModelFactory_Factory create(
      Provider<StoriesInteractor> storiesInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ParkingPayInteractor> parkingPayInteractorProvider,
      Provider<ParkingPayFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ParkingPayFeatureViewModelFactory_Factory(storiesInteractorProvider, deviceInteractorProvider, parkingPayInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static ParkingPayFeatureViewModelFactory newInstance(
      StoriesInteractor storiesInteractor, DeviceInteractor deviceInteractor,
      ParkingPayInteractor parkingPayInteractor, ParkingPayFeatureNavigator navigator,
      Scheduler uiScheduler) {
    // Passes the arguments straight to the constructor in the same order, with no null check of
    // its own.
    return new ParkingPayFeatureViewModelFactory(storiesInteractor, deviceInteractor, parkingPayInteractor, navigator, uiScheduler);
  }
}
