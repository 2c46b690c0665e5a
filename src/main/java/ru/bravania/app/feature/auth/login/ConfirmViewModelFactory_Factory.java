/*
 * Supplies ConfirmViewModelFactory instances for Dagger from four providers: an auth interactor, a
 * feature navigator, ConfirmData and a UI Scheduler. get pulls one value from each provider in
 * constructor order and hands them to newInstance. newInstance calls the constructor, so every get
 * call returns a new factory object. create only wraps the providers and does not call any of
 * them.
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
public final class ConfirmViewModelFactory_Factory implements Factory<ConfirmViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<ConfirmData> confirmDataProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public ConfirmViewModelFactory_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<ConfirmData> confirmDataProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.confirmDataProvider = confirmDataProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ConfirmViewModelFactory get() {
    // Provider values are fetched on each call, not at construction, so whatever a provider
    // returns at that moment goes into the new object.
    return newInstance(authInteractorProvider.get(), navigatorProvider.get(), confirmDataProvider.get(), uiSchedulerProvider.get());
  }

  public static ConfirmViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<ConfirmData> confirmDataProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ConfirmViewModelFactory_Factory(authInteractorProvider, navigatorProvider, confirmDataProvider, uiSchedulerProvider);
  }

  public static ConfirmViewModelFactory newInstance(AuthInteractor authInteractor,
      AuthFeatureNavigator navigator, ConfirmData confirmData, Scheduler uiScheduler) {
    // Lets callers that already hold the four values build the object without going through
    // providers.
    return new ConfirmViewModelFactory(authInteractor, navigator, confirmData, uiScheduler);
  }
}
