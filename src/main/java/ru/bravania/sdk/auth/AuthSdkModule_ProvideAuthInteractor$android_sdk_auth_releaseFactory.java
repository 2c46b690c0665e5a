/*
 * Produces the auth interactor. get() takes the current repository and scheduler from their
 * providers and passes them, with the held module, to the module's
 * provideAuthInteractor$android_sdk_auth_release method, failing fast on a null result. create is
 * the only way to build an instance, and the static method serves callers that already hold both
 * dependencies.
 */
package ru.bravania.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.auth.domain.AuthRepository;

public final class AuthSdkModule_ProvideAuthInteractor$android_sdk_auth_releaseFactory implements Factory<AuthInteractor> {
  private final AuthSdkModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private AuthSdkModule_ProvideAuthInteractor$android_sdk_auth_releaseFactory(AuthSdkModule module,
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthInteractor get() {
    // Nothing is cached here, so each call invokes the module again; the component adds caching by
    // wrapping this factory.
    return provideAuthInteractor$android_sdk_auth_release(module, authRepositoryProvider.get(), schedulerProvider.get());
  }

  public static AuthSdkModule_ProvideAuthInteractor$android_sdk_auth_releaseFactory create(
      AuthSdkModule module, Provider<AuthRepository> authRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AuthSdkModule_ProvideAuthInteractor$android_sdk_auth_releaseFactory(module, authRepositoryProvider, schedulerProvider);
  }

  public static AuthInteractor provideAuthInteractor$android_sdk_auth_release(AuthSdkModule instance,
      AuthRepository authRepository, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor$android_sdk_auth_release(authRepository, scheduler));
  }
}
