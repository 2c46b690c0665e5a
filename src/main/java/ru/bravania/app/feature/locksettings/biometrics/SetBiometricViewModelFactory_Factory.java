/*
 * Builds SetBiometricViewModelFactory objects for Dagger. create stores two providers. Each get()
 * then pulls a SecurityInteractor and a UI Scheduler from them and passes both to newInstance,
 * which calls the constructor directly.
 */
package ru.bravania.app.feature.locksettings.biometrics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class SetBiometricViewModelFactory_Factory implements Factory<SetBiometricViewModelFactory> {
  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private SetBiometricViewModelFactory_Factory(Provider<SecurityInteractor> securityInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.securityInteractorProvider = securityInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Queries both providers and constructs a new object on every call, so two get() calls return
   * two distinct factories, though they may share whatever instances the providers return.
   */
  @Override
  public SetBiometricViewModelFactory get() {
    return newInstance(securityInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static SetBiometricViewModelFactory_Factory create(
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SetBiometricViewModelFactory_Factory(securityInteractorProvider, uiSchedulerProvider);
  }

  public static SetBiometricViewModelFactory newInstance(SecurityInteractor securityInteractor,
      Scheduler uiScheduler) {
    return new SetBiometricViewModelFactory(securityInteractor, uiScheduler);
  }
}
