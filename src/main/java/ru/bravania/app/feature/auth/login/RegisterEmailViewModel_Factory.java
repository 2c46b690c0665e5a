/*
 * Builds RegisterEmailViewModel instances from a feature navigator provider and a UI Scheduler
 * provider. Each get reads both providers and passes the values to newInstance, which calls the
 * constructor, so no instance is reused between calls. create wraps the providers without reading
 * them.
 */
package ru.bravania.app.feature.auth.login;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.feature.auth.AuthFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterEmailViewModel_Factory implements Factory<RegisterEmailViewModel> {
  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public RegisterEmailViewModel_Factory(Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RegisterEmailViewModel get() {
    // Both providers are read on every call, so the view model gets their current values.
    return newInstance(navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static RegisterEmailViewModel_Factory create(
      Provider<AuthFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new RegisterEmailViewModel_Factory(navigatorProvider, uiSchedulerProvider);
  }

  public static RegisterEmailViewModel newInstance(AuthFeatureNavigator navigator,
      Scheduler uiScheduler) {
    // Direct construction path for callers that already have the navigator and scheduler.
    return new RegisterEmailViewModel(navigator, uiScheduler);
  }
}
