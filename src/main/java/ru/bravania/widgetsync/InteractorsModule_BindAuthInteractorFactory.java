/*
 * Turns a kotlin Lazy of AuthInteractor into an AuthInteractor through InteractorsModule, in the
 * same way as the app-settings factory. create builds an instance around the module and a provider
 * of the Lazy. get and the static bind method both end in the module call, and a null result from
 * it raises a NullPointerException.
 */
package ru.bravania.widgetsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.auth.domain.AuthInteractor;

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
    return bindAuthInteractor(module, authInteractorProvider.get());
  }

  public static InteractorsModule_BindAuthInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AuthInteractor>> authInteractorProvider) {
    return new InteractorsModule_BindAuthInteractorFactory(module, authInteractorProvider);
  }

  public static AuthInteractor bindAuthInteractor(InteractorsModule instance,
      Lazy<AuthInteractor> authInteractor) {
    // The widget sync component calls this method directly with the SDK's Lazy, bypassing the
    // provider field.
    return Preconditions.checkNotNullFromProvides(instance.bindAuthInteractor(authInteractor));
  }
}
