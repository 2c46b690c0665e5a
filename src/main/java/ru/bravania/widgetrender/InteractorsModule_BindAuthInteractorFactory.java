/*
 * Turns a Lazy AuthInteractor into the AuthInteractor binding through the module's
 * bindAuthInteractor method. get() asks the stored provider for a Lazy and delegates to the static
 * bindAuthInteractor, so both paths apply the same null check. Nothing is cached here; each get()
 * calls the module again.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.auth.domain.AuthInteractor;

public final class InteractorsModule_BindAuthInteractorFactory implements Factory<AuthInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<AuthInteractor>> authInteractorProvider;

  private InteractorsModule_BindAuthInteractorFactory(InteractorsModule module, Provider<Lazy<AuthInteractor>> authInteractorProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthInteractor get() {
    return bindAuthInteractor(module, authInteractorProvider.get());
  }

  public static InteractorsModule_BindAuthInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AuthInteractor>> authInteractorProvider) {
    return new InteractorsModule_BindAuthInteractorFactory(module, authInteractorProvider);
  }

  public static AuthInteractor bindAuthInteractor(InteractorsModule instance,
      Lazy<AuthInteractor> authInteractor) {
    // A null return from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindAuthInteractor(authInteractor));
  }
}
