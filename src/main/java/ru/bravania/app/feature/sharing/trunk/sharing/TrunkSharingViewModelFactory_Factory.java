/*
 * Supplies TrunkSharingViewModelFactory instances to Dagger from four providers: device id, trunk
 * interactor, navigator and UI scheduler. create stores the providers, and each get resolves them
 * in that order and hands the values to newInstance, which calls the constructor. Unlike the
 * instruction screen's factory, it injects no check_link value.
 */
package ru.bravania.app.feature.sharing.trunk.sharing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;

public final class TrunkSharingViewModelFactory_Factory implements Factory<TrunkSharingViewModelFactory> {
  /**
   * Its Long value is unboxed into the long deviceId parameter of newInstance.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<TrunkInteractor> trunkInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TrunkSharingViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.trunkInteractorProvider = trunkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrunkSharingViewModelFactory get() {
    // Each call asks every provider again and returns a new factory; whether the dependencies are
    // shared depends on the providers' scopes.
    return newInstance(deviceIdProvider.get(), trunkInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static TrunkSharingViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrunkSharingViewModelFactory_Factory(deviceIdProvider, trunkInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static TrunkSharingViewModelFactory newInstance(long deviceId,
      TrunkInteractor trunkInteractor, SharingFeatureNavigator navigator, Scheduler uiScheduler) {
    // Calls the constructor directly, so the factory can also be built from plain values outside
    // Dagger.
    return new TrunkSharingViewModelFactory(deviceId, trunkInteractor, navigator, uiScheduler);
  }
}
