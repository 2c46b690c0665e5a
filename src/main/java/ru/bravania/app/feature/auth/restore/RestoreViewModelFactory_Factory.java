/*
 * Creates RestoreViewModelFactory instances for dependency injection. create captures providers
 * for the auth interactor, the auth navigator and a UI Scheduler, and get resolves each of them
 * and forwards the three values to newInstance. newInstance is static and can also be called
 * directly with ready values, without going through the providers.
 */
package ru.bravania.app.feature.auth.restore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator;
import ru.bravania.sdk.auth.domain.AuthInteractor;

public final class RestoreViewModelFactory_Factory implements Factory<RestoreViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Private, so instances come only through create.
   */
  private RestoreViewModelFactory_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RestoreViewModelFactory get() {
    // No instance is cached: every call resolves the providers again and constructs a separate
    // factory.
    return newInstance(authInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static RestoreViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new RestoreViewModelFactory_Factory(authInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static RestoreViewModelFactory newInstance(AuthInteractor authInteractor,
      AuthFeatureNavigator navigator, Scheduler uiScheduler) {
    return new RestoreViewModelFactory(authInteractor, navigator, uiScheduler);
  }
}
