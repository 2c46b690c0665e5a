/*
 * Supplies RegisterEmailViewModelFactory instances from two providers, a feature navigator and a
 * UI Scheduler. get reads both providers on each call and passes their values to newInstance.
 * newInstance invokes the constructor, so every call returns a new object; create only stores the
 * providers.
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
public final class RegisterEmailViewModelFactory_Factory implements Factory<RegisterEmailViewModelFactory> {
  private final Provider<AuthFeatureNavigator> navigatorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public RegisterEmailViewModelFactory_Factory(Provider<AuthFeatureNavigator> navigatorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RegisterEmailViewModelFactory get() {
    // The navigator is read first, then the scheduler, matching the constructor's parameter order.
    return newInstance(navigatorProvider.get(), uiSchedulerProvider.get());
  }

  public static RegisterEmailViewModelFactory_Factory create(
      Provider<AuthFeatureNavigator> navigatorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new RegisterEmailViewModelFactory_Factory(navigatorProvider, uiSchedulerProvider);
  }

  public static RegisterEmailViewModelFactory newInstance(AuthFeatureNavigator navigator,
      Scheduler uiScheduler) {
    // Builds the object from values the caller already holds, without the providers.
    return new RegisterEmailViewModelFactory(navigator, uiScheduler);
  }
}
