/*
 * Builds a RegisterViewModelFactory for the dependency-injection graph. create wraps three
 * providers, and each get call pulls a value from every provider in order and hands them to
 * newInstance, which calls the constructor. Whether get receives a new or a shared dependency
 * depends on what each provider returns.
 */
package ru.bravania.app.feature.auth.register;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator;
import ru.bravania.sdk.auth.domain.AuthInteractor;

public final class RegisterViewModelFactory_Factory implements Factory<RegisterViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private RegisterViewModelFactory_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RegisterViewModelFactory get() {
    // Providers are queried only here, not in create, so the graph can be wired before its
    // dependencies exist; each call builds a new factory.
    return newInstance(authInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static RegisterViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new RegisterViewModelFactory_Factory(authInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static RegisterViewModelFactory newInstance(AuthInteractor authInteractor,
      AuthFeatureNavigator navigator, Scheduler uiScheduler) {
    return new RegisterViewModelFactory(authInteractor, navigator, uiScheduler);
  }
}
