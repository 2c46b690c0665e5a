/*
 * Dagger factory for FspAccessSharingViewModelFactory, built from a device id, the sharing
 * interactor, the navigator, a String[] of items and the UI scheduler. Each get() call reads all
 * five providers anew and hands the values to newInstance, so no instance is cached here. create
 * is the static way to obtain the factory, and newInstance builds directly from plain values.
 */
package ru.bravania.app.feature.sharing.fsp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.sdk.sharing.domain.SharingInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FspAccessSharingViewModelFactory_Factory implements Factory<FspAccessSharingViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  // Items are plain strings here, not ItemUserWithSharedDevice objects.
  private final Provider<String[]> itemsProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private FspAccessSharingViewModelFactory_Factory(Provider<Long> deviceIdProvider,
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
  public FspAccessSharingViewModelFactory get() {
    // The provider order must match the newInstance parameters, where items comes fourth, unlike
    // the shared-access factory where it follows the device id. The Long from deviceIdProvider is
    // unboxed, so a null fails with NullPointerException.
    return newInstance(deviceIdProvider.get(), sharingInteractorProvider.get(), navigatorProvider.get(), itemsProvider.get(), uiSchedulerProvider.get());
  }

  public static FspAccessSharingViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider, Provider<String[]> itemsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new FspAccessSharingViewModelFactory_Factory(deviceIdProvider, sharingInteractorProvider, navigatorProvider, itemsProvider, uiSchedulerProvider);
  }

  public static FspAccessSharingViewModelFactory newInstance(long deviceId,
      SharingInteractor sharingInteractor, SharingFeatureNavigator navigator, String[] items,
      Scheduler uiScheduler) {
    // Passes the arguments straight to the constructor in the same order.
    return new FspAccessSharingViewModelFactory(deviceId, sharingInteractor, navigator, items, uiScheduler);
  }
}
