/*
 * Supplies ConfirmViewModel instances from providers of an auth interactor, a feature navigator,
 * ConfirmData and a UI Scheduler. get reads each provider once per call, in constructor order, and
 * passes the values to newInstance. newInstance calls the constructor, so every get yields a
 * separate view model. create only stores the providers; nothing is fetched until get runs.
 */
package ru.bravania.app.feature.auth.login;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.auth.AuthFeatureNavigator;
import ru.bravania.sdk.auth.domain.AuthInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmViewModel_Factory implements Factory<ConfirmViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<ConfirmData> confirmDataProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public ConfirmViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<ConfirmData> confirmDataProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.confirmDataProvider = confirmDataProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ConfirmViewModel get() {
    // The order of the provider reads matches the ConfirmViewModel constructor's parameter order.
    return newInstance(authInteractorProvider.get(), navigatorProvider.get(), confirmDataProvider.get(), uiSchedulerProvider.get());
  }

  public static ConfirmViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<ConfirmData> confirmDataProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ConfirmViewModel_Factory(authInteractorProvider, navigatorProvider, confirmDataProvider, uiSchedulerProvider);
  }

  public static ConfirmViewModel newInstance(AuthInteractor authInteractor,
      AuthFeatureNavigator navigator, ConfirmData confirmData, Scheduler uiScheduler) {
    // Builds directly from already-resolved dependencies, bypassing the providers.
    return new ConfirmViewModel(authInteractor, navigator, confirmData, uiScheduler);
  }
}
