/*
 * Dagger factory that builds an InstallerAccessSharingViewModelFactory from five providers: a
 * device id, a sharing interactor, a navigator, a string array of items and a UI scheduler. create
 * only stores the providers. Each get() call then reads every provider again and passes the
 * values, in constructor order, to newInstance, which makes the plain constructor call.
 */
package ru.bravania.app.feature.sharing.installers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.sdk.sharing.domain.SharingInteractor;

public final class InstallerAccessSharingViewModelFactory_Factory implements Factory<InstallerAccessSharingViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private final Provider<String[]> itemsProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private InstallerAccessSharingViewModelFactory_Factory(Provider<Long> deviceIdProvider,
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
  public InstallerAccessSharingViewModelFactory get() {
    // Each call yields a new factory object. The Long from deviceIdProvider is unboxed to long
    // here, so a null device id would throw NullPointerException.
    return newInstance(deviceIdProvider.get(), sharingInteractorProvider.get(), navigatorProvider.get(), itemsProvider.get(), uiSchedulerProvider.get());
  }

  public static InstallerAccessSharingViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider, Provider<String[]> itemsProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new InstallerAccessSharingViewModelFactory_Factory(deviceIdProvider, sharingInteractorProvider, navigatorProvider, itemsProvider, uiSchedulerProvider);
  }

  /**
   * Takes already resolved values and bypasses the providers; the argument order must match the
   * InstallerAccessSharingViewModelFactory constructor.
   */
  public static InstallerAccessSharingViewModelFactory newInstance(long deviceId,
      SharingInteractor sharingInteractor, SharingFeatureNavigator navigator, String[] items,
      Scheduler uiScheduler) {
    return new InstallerAccessSharingViewModelFactory(deviceId, sharingInteractor, navigator, items, uiScheduler);
  }
}
