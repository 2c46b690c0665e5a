/*
 * Builds LoginViewModel instances for Dagger from six providers: an auth interactor, a feature
 * navigator, a DemoManager, a SpotlightInteractor, an AppLaunchCounter and a UI Scheduler. The
 * providers are stored at construction or through create. get then reads each one once, in the
 * constructor's parameter order, and forwards the values to newInstance. newInstance calls the
 * constructor, so each get call produces a new view model. No provider is touched before get.
 */
package ru.bravania.app.feature.auth.login;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.feature.auth.AuthFeatureNavigator;
import ru.bravania.app.logincounter.AppLaunchCounter;
import ru.bravania.sdk.auth.domain.AuthInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<SpotlightInteractor> spotlightInteractorProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public LoginViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.demoManagerProvider = demoManagerProvider;
    this.spotlightInteractorProvider = spotlightInteractorProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LoginViewModel get() {
    // All six providers are queried on every call, so each new view model receives the values they
    // return at that moment.
    return newInstance(authInteractorProvider.get(), navigatorProvider.get(), demoManagerProvider.get(), spotlightInteractorProvider.get(), appLaunchCounterProvider.get(), uiSchedulerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<DemoManager> demoManagerProvider,
      Provider<SpotlightInteractor> spotlightInteractorProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Returns a new factory wrapping the given providers; it neither caches nor checks them.
    return new LoginViewModel_Factory(authInteractorProvider, navigatorProvider, demoManagerProvider, spotlightInteractorProvider, appLaunchCounterProvider, uiSchedulerProvider);
  }

  public static LoginViewModel newInstance(AuthInteractor authInteractor,
      AuthFeatureNavigator navigator, DemoManager demoManager,
      SpotlightInteractor spotlightInteractor, AppLaunchCounter appLaunchCounter,
      Scheduler uiScheduler) {
    // Argument order must follow the LoginViewModel constructor exactly, since the navigator and
    // the interactors are passed positionally.
    return new LoginViewModel(authInteractor, navigator, demoManager, spotlightInteractor, appLaunchCounter, uiScheduler);
  }
}
