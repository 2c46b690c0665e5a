/*
 * Supplies OTPViewModelFactory objects through Dagger's Factory interface, holding providers for
 * an AuthInteractor and a UI Scheduler and resolving both only when get is called.
 */
package ru.bravania.app.feature.appsettings.otp;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.auth.domain.AuthInteractor;

public final class OTPViewModelFactory_Factory implements Factory<OTPViewModelFactory> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public OTPViewModelFactory_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public OTPViewModelFactory get() {
    // Both providers are queried on every call, so whether the interactor and scheduler are shared
    // between factories depends on how they are bound, not on this class.
    return new OTPViewModelFactory(authInteractorProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Wraps the given providers without calling them, so nothing is resolved until get runs.
   */
  public static OTPViewModelFactory_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new OTPViewModelFactory_Factory(authInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Builds the factory directly from already resolved dependencies, skipping the providers
   * entirely.
   */
  public static OTPViewModelFactory newInstance(
      AuthInteractor authInteractor, Scheduler uiScheduler) {
    return new OTPViewModelFactory(authInteractor, uiScheduler);
  }
}
