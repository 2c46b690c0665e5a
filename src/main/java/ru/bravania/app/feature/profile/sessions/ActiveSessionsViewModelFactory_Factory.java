/*
 * Creates an ActiveSessionsViewModelFactory from an AuthInteractor, a ProfileFeatureNavigator and
 * a UI Scheduler. create only stores the three providers. get reads each provider at call time and
 * forwards the values to newInstance, which calls the constructor.
 */
package ru.bravania.app.feature.profile.sessions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator;
import ru.bravania.sdk.auth.domain.AuthInteractor;

public final class ActiveSessionsViewModelFactory_Factory implements Factory<ActiveSessionsViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ActiveSessionsViewModelFactory_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ActiveSessionsViewModelFactory get() {
    // Each call pulls values from the providers and builds a new factory. Whether those values are
    // shared between calls depends on how the providers behave.
    return newInstance(authInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static ActiveSessionsViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ActiveSessionsViewModelFactory_Factory(authInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Static, so the factory can be built directly from values already at hand, without going
   * through the providers.
   */
  public static ActiveSessionsViewModelFactory newInstance(AuthInteractor authInteractor,
      ProfileFeatureNavigator navigator, Scheduler uiScheduler) {
    return new ActiveSessionsViewModelFactory(authInteractor, navigator, uiScheduler);
  }
}
