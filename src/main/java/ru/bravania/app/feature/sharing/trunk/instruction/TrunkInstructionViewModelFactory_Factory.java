/*
 * Supplies TrunkInstructionViewModelFactory instances to Dagger by taking each constructor
 * argument from its own Provider on every get call. create stores the five providers. get resolves
 * them in declaration order and passes the values to newInstance, which calls the constructor
 * directly.
 */
package ru.bravania.app.feature.sharing.trunk.instruction;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;

public final class TrunkInstructionViewModelFactory_Factory implements Factory<TrunkInstructionViewModelFactory> {
  /**
   * Its Long value is unboxed into the long deviceId parameter of newInstance.
   */
  private final Provider<Long> deviceIdProvider;

  /**
   * Its Boolean value is unboxed into the checkLink parameter of newInstance.
   */
  private final Provider<Boolean> checkLinkProvider;

  private final Provider<TrunkInteractor> trunkInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TrunkInstructionViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<Boolean> checkLinkProvider, Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.checkLinkProvider = checkLinkProvider;
    this.trunkInteractorProvider = trunkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrunkInstructionViewModelFactory get() {
    // Each call asks every provider again and builds a new factory; whether the dependencies are
    // shared depends on the providers' scopes.
    return newInstance(deviceIdProvider.get(), checkLinkProvider.get(), trunkInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static TrunkInstructionViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<Boolean> checkLinkProvider,
      Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrunkInstructionViewModelFactory_Factory(deviceIdProvider, checkLinkProvider, trunkInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Lets callers build the factory from plain values without any providers.
   */
  public static TrunkInstructionViewModelFactory newInstance(long deviceId, boolean checkLink,
      TrunkInteractor trunkInteractor, SharingFeatureNavigator navigator, Scheduler uiScheduler) {
    return new TrunkInstructionViewModelFactory(deviceId, checkLink, trunkInteractor, navigator, uiScheduler);
  }
}
