/*
 * Dagger factory that builds FspAccessSharedViewModelFactory from five providers: a device id, the
 * shared-user items array, the sharing interactor, the navigator and the UI scheduler. create
 * stores the providers, and each get() call asks every provider for a value in that order and
 * passes the values to newInstance, so each call yields a fresh object. newInstance can also be
 * called directly with ready values.
 */
package ru.bravania.app.feature.sharing.fsp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice;
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.sdk.sharing.domain.SharingInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FspAccessSharedViewModelFactory_Factory implements Factory<FspAccessSharedViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<ItemUserWithSharedDevice[]> itemsProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  // Private, so instances are obtained only through create.
  private FspAccessSharedViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<ItemUserWithSharedDevice[]> itemsProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.itemsProvider = itemsProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FspAccessSharedViewModelFactory get() {
    // deviceIdProvider supplies a boxed Long that is unboxed into the long parameter, so a null
    // from it raises NullPointerException here.
    return newInstance(deviceIdProvider.get(), itemsProvider.get(), sharingInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static FspAccessSharedViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<ItemUserWithSharedDevice[]> itemsProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new FspAccessSharedViewModelFactory_Factory(deviceIdProvider, itemsProvider, sharingInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static FspAccessSharedViewModelFactory newInstance(long deviceId,
      ItemUserWithSharedDevice[] items, SharingInteractor sharingInteractor,
      SharingFeatureNavigator navigator, Scheduler uiScheduler) {
    // No caching happens at this level; every call constructs a new object from the values given.
    return new FspAccessSharedViewModelFactory(deviceId, items, sharingInteractor, navigator, uiScheduler);
  }
}
