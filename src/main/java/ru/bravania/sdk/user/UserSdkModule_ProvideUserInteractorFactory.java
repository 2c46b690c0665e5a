/*
 * Turns the module's provideUserInteractor method into a Provider. get reads a gateway and a
 * scheduler from their providers and passes them, with the module, to that method. The static
 * variant takes plain values. The factory caches nothing, so every get produces a new interactor
 * unless the caller wraps it.
 */
package ru.bravania.sdk.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.user.domain.UserGateway;
import ru.bravania.sdk.user.domain.UserInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSdkModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final UserSdkModule module;

  private final Provider<UserGateway> gatewayProvider;

  private final Provider<Scheduler> schedulerProvider;

  private UserSdkModule_ProvideUserInteractorFactory(UserSdkModule module,
      Provider<UserGateway> gatewayProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserInteractor get() {
    // Both providers are read again on each call; reuse depends on what those providers return.
    return provideUserInteractor(module, gatewayProvider.get(), schedulerProvider.get());
  }

  public static UserSdkModule_ProvideUserInteractorFactory create(UserSdkModule module,
      Provider<UserGateway> gatewayProvider, Provider<Scheduler> schedulerProvider) {
    return new UserSdkModule_ProvideUserInteractorFactory(module, gatewayProvider, schedulerProvider);
  }

  public static UserInteractor provideUserInteractor(UserSdkModule instance, UserGateway gateway,
      Scheduler scheduler) {
    // A null result from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(gateway, scheduler));
  }
}
