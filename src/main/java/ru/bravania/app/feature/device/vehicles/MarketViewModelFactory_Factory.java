/*
 * Builds a MarketViewModelFactory from an auth interactor and a UI scheduler, each held as a
 * Provider that is resolved only inside get().
 */
package ru.bravania.app.feature.device.vehicles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.auth.domain.AuthInteractor;

public final class MarketViewModelFactory_Factory implements Factory<MarketViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private MarketViewModelFactory_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MarketViewModelFactory get() {
    // Both providers are queried once per call, auth first, and a new MarketViewModelFactory is
    // returned each time; nothing is cached.
    return newInstance(authInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static MarketViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new MarketViewModelFactory_Factory(authInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Parameter order matches the MarketViewModelFactory constructor.
   */
  public static MarketViewModelFactory newInstance(AuthInteractor authInteractor,
      Scheduler uiScheduler) {
    return new MarketViewModelFactory(authInteractor, uiScheduler);
  }
}
