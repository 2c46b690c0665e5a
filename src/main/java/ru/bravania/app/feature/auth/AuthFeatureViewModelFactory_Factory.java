/*
 * Builds AuthFeatureViewModelFactory instances for Dagger from four providers: the auth and
 * confirmation interactors, the navigator and the UI Scheduler. create() only stores the
 * providers. Each get() then pulls a value from all four and hands them to newInstance in
 * constructor order, with no caching at this level.
 */
package ru.bravania.app.feature.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;

public final class AuthFeatureViewModelFactory_Factory implements Factory<AuthFeatureViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ConfirmationInteractor> confirmationInteractorProvider;

  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private AuthFeatureViewModelFactory_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.confirmationInteractorProvider = confirmationInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AuthFeatureViewModelFactory get() {
    // Reuse of a dependency across calls depends only on how its provider is bound. A provider
    // that builds a new object on every call gives each factory its own instance, while a scoped
    // provider gives every factory the same one.
    return newInstance(authInteractorProvider.get(), confirmationInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static AuthFeatureViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ConfirmationInteractor> confirmationInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AuthFeatureViewModelFactory_Factory(authInteractorProvider, confirmationInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory straight from the arguments, bypassing the providers, so callers outside
   * the graph can supply their own dependencies.
   */
  public static AuthFeatureViewModelFactory newInstance(AuthInteractor authInteractor,
      ConfirmationInteractor confirmationInteractor, AuthFeatureNavigator navigator,
      Scheduler uiScheduler) {
    return new AuthFeatureViewModelFactory(authInteractor, confirmationInteractor, navigator, uiScheduler);
  }
}
