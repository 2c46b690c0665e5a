/*
 * Supplies UserAccessSharingViewModelFactory objects for Dagger: the five providers fixed at
 * create time are each read once per get, and their values go in the same order to newInstance,
 * which passes them to the constructor. The static newInstance also lets callers build the factory
 * from plain values without providers.
 */
package ru.bravania.app.feature.sharing.users;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.sdk.sharing.domain.SharingInteractor;

public final class UserAccessSharingViewModelFactory_Factory implements Factory<UserAccessSharingViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private final Provider<String[]> itemsProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only from create; the providers are stored, not called, until get
   * runs.
   */
  private UserAccessSharingViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider, Provider<String[]> itemsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.itemsProvider = itemsProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UserAccessSharingViewModelFactory get() {
    // Nothing is cached: each call builds a new factory, and a null device id from
    // deviceIdProvider throws NullPointerException when unboxed to long.
    return newInstance(deviceIdProvider.get(), sharingInteractorProvider.get(), navigatorProvider.get(), itemsProvider.get(), uiSchedulerProvider.get());
  }

  public static UserAccessSharingViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider, Provider<String[]> itemsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new UserAccessSharingViewModelFactory_Factory(deviceIdProvider, sharingInteractorProvider, navigatorProvider, itemsProvider, uiSchedulerProvider);
  }

  /**
   * Argument order matches the constructor: deviceId, sharingInteractor, navigator, items,
   * uiScheduler.
   */
  public static UserAccessSharingViewModelFactory newInstance(long deviceId,
      SharingInteractor sharingInteractor, SharingFeatureNavigator navigator, String[] items,
      Scheduler uiScheduler) {
    return new UserAccessSharingViewModelFactory(deviceId, sharingInteractor, navigator, items, uiScheduler);
  }
}
