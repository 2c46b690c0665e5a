/*
 * Supplies AccessControlViewModelFactory instances for Dagger from five providers: a device id,
 * device and trunk interactors, a sharing navigator and a UI scheduler. create wraps the providers
 * once. Each get then pulls a value from every provider and passes them to newInstance, so sharing
 * between instances depends on how the providers themselves are scoped. newInstance can also be
 * called directly with ready values.
 */
package ru.bravania.app.feature.sharing.accesscontrol;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;

public final class AccessControlViewModelFactory_Factory implements Factory<AccessControlViewModelFactory> {
  /**
   * The Long is unboxed when it is passed to newInstance's long parameter, so a null from this
   * provider throws NullPointerException.
   */
  private final Provider<Long> deviceIdProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<TrunkInteractor> trunkInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private so that instances are made only through create.
   */
  private AccessControlViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.trunkInteractorProvider = trunkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AccessControlViewModelFactory get() {
    // The providers are queried again on every call, in the same order as newInstance's
    // parameters, which is the order the constructor receives them.
    return newInstance(deviceIdProvider.get(), deviceInteractorProvider.get(), trunkInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AccessControlViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AccessControlViewModelFactory_Factory(deviceIdProvider, deviceInteractorProvider, trunkInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static AccessControlViewModelFactory newInstance(long deviceId,
      DeviceInteractor deviceInteractor, TrunkInteractor trunkInteractor,
      SharingFeatureNavigator navigator, Scheduler uiScheduler) {
    return new AccessControlViewModelFactory(deviceId, deviceInteractor, trunkInteractor, navigator, uiScheduler);
  }
}
