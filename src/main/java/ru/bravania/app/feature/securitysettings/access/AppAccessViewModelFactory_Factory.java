/*
 * Supplies AppAccessViewModelFactory instances to Dagger. The constructor, or create(), stores two
 * providers. Each get() call pulls a SecurityInteractor and a UI Scheduler from them and passes
 * both to newInstance, which calls the AppAccessViewModelFactory constructor directly.
 */
package ru.bravania.app.feature.securitysettings.access;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class AppAccessViewModelFactory_Factory implements Factory<AppAccessViewModelFactory> {
  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public AppAccessViewModelFactory_Factory(
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.securityInteractorProvider = securityInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AppAccessViewModelFactory get() {
    // Both providers are queried again on every call and a new factory is built each time, so
    // nothing is cached here. Whether the same interactor is reused depends only on what its
    // provider returns.
    return newInstance(securityInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static AppAccessViewModelFactory_Factory create(
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AppAccessViewModelFactory_Factory(securityInteractorProvider, uiSchedulerProvider);
  }

  public static AppAccessViewModelFactory newInstance(SecurityInteractor securityInteractor,
      Scheduler uiScheduler) {
    return new AppAccessViewModelFactory(securityInteractor, uiScheduler);
  }
}
