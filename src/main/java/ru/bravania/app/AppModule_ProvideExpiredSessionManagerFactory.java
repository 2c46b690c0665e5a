/*
 * Builds the ExpiredSessionManager binding from an AuthInteractor and a SecurityInteractor. get()
 * resolves both providers and passes the values, with the stored AppModule, to the static
 * provideExpiredSessionManager, which calls the module's method and rejects a null result.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.session.ExpiredSessionManager;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class AppModule_ProvideExpiredSessionManagerFactory implements Factory<ExpiredSessionManager> {
  private final AppModule module;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Second module argument; read on every get() just after the AuthInteractor provider.
   */
  private final Provider<SecurityInteractor> securityInteractorProvider;

  private AppModule_ProvideExpiredSessionManagerFactory(AppModule module,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
  }

  @Override
  public ExpiredSessionManager get() {
    // No instance is cached here, so each call resolves both providers again and reruns the module
    // method; if the first provider throws, the second is never asked.
    return provideExpiredSessionManager(module, authInteractorProvider.get(), securityInteractorProvider.get());
  }

  public static AppModule_ProvideExpiredSessionManagerFactory create(AppModule module,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider) {
    return new AppModule_ProvideExpiredSessionManagerFactory(module, authInteractorProvider, securityInteractorProvider);
  }

  public static ExpiredSessionManager provideExpiredSessionManager(AppModule instance,
      AuthInteractor authInteractor,
      SecurityInteractor securityInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpiredSessionManager(authInteractor, securityInteractor));
  }
}
