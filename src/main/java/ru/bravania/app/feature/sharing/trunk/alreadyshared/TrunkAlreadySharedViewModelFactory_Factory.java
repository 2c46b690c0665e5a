/*
 * Dagger factory that builds a TrunkAlreadySharedViewModelFactory from five providers: device id,
 * trunk link, trunk interactor, navigator and UI scheduler. create only stores the providers.
 * Every get() reads all five again and hands them, in constructor order, to newInstance, which
 * calls the constructor directly.
 */
package ru.bravania.app.feature.sharing.trunk.alreadyshared;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator;
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;

public final class TrunkAlreadySharedViewModelFactory_Factory implements Factory<TrunkAlreadySharedViewModelFactory> {
  private final Provider<Long> deviceIdProvider;

  /**
   * The trunk link is passed to the constructor exactly as this provider supplies it, with no null
   * check here.
   */
  private final Provider<TrunkLinkCommon> trunkLinkProvider;

  private final Provider<TrunkInteractor> trunkInteractorProvider;

  private final Provider<SharingFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private TrunkAlreadySharedViewModelFactory_Factory(Provider<Long> deviceIdProvider,
      Provider<TrunkLinkCommon> trunkLinkProvider,
      Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.trunkLinkProvider = trunkLinkProvider;
    this.trunkInteractorProvider = trunkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrunkAlreadySharedViewModelFactory get() {
    // A new factory is built on each call. Unboxing the Long device id throws NullPointerException
    // if its provider returns null.
    return newInstance(deviceIdProvider.get(), trunkLinkProvider.get(), trunkInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static TrunkAlreadySharedViewModelFactory_Factory create(
      Provider<Long> deviceIdProvider, Provider<TrunkLinkCommon> trunkLinkProvider,
      Provider<TrunkInteractor> trunkInteractorProvider,
      Provider<SharingFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TrunkAlreadySharedViewModelFactory_Factory(deviceIdProvider, trunkLinkProvider, trunkInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds directly from values that are already resolved, without providers; the argument order
   * mirrors the constructor's.
   */
  public static TrunkAlreadySharedViewModelFactory newInstance(long deviceId,
      TrunkLinkCommon trunkLink, TrunkInteractor trunkInteractor,
      SharingFeatureNavigator navigator, Scheduler uiScheduler) {
    return new TrunkAlreadySharedViewModelFactory(deviceId, trunkLink, trunkInteractor, navigator, uiScheduler);
  }
}
