/*
 * Supplies an AuthInteractor on demand by passing a kotlin Lazy wrapper to the module's
 * bindAuthInteractor and returning the result. get takes the Lazy from the stored provider, then
 * hands it to the static bindAuthInteractor, which makes the module call and checks the result for
 * null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.auth.domain.AuthInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindAuthInteractorFactory implements Factory<AuthInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<AuthInteractor>> authInteractorProvider;

  private InteractorsModule_BindAuthInteractorFactory(InteractorsModule module,
      Provider<Lazy<AuthInteractor>> authInteractorProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthInteractor get() {
    // The provider is asked again on every call, and the module method runs each time, so this
    // factory itself keeps no instance between calls.
    return bindAuthInteractor(module, authInteractorProvider.get());
  }

  public static InteractorsModule_BindAuthInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AuthInteractor>> authInteractorProvider) {
    return new InteractorsModule_BindAuthInteractorFactory(module, authInteractorProvider);
  }

  public static AuthInteractor bindAuthInteractor(InteractorsModule instance,
      Lazy<AuthInteractor> authInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindAuthInteractor(authInteractor));
  }
}
