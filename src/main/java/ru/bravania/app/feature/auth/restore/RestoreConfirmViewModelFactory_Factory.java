/*
 * Builds a RestoreConfirmViewModelFactory for the dependency-injection graph from four providers:
 * a String code, the auth interactor, the auth navigator and a UI Scheduler. create only stores
 * the providers. get reads one value from each provider, in declaration order, and passes them to
 * newInstance, which calls the constructor with the same argument order.
 */
package ru.bravania.app.feature.auth.restore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator;
import ru.bravania.sdk.auth.domain.AuthInteractor;

public final class RestoreConfirmViewModelFactory_Factory implements Factory<RestoreConfirmViewModelFactory> {
  private final Provider<String> codeProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private RestoreConfirmViewModelFactory_Factory(Provider<String> codeProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.codeProvider = codeProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RestoreConfirmViewModelFactory get() {
    // Each get builds a new factory and reads the providers only at this point, so the values are
    // resolved when the factory is requested, not when create wires the graph.
    return newInstance(codeProvider.get(), authInteractorProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static RestoreConfirmViewModelFactory_Factory create(Provider<String> codeProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new RestoreConfirmViewModelFactory_Factory(codeProvider, authInteractorProvider, navigatorProvider, uiSchedulerProvider);
  }

  public static RestoreConfirmViewModelFactory newInstance(String code,
      AuthInteractor authInteractor, AuthFeatureNavigator navigator, Scheduler uiScheduler) {
    return new RestoreConfirmViewModelFactory(code, authInteractor, navigator, uiScheduler);
  }
}
