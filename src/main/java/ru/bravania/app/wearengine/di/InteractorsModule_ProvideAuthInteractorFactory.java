/*
 * Adapts InteractorsModule's AuthInteractor binding. It turns a kotlin Lazy handle into the
 * interactor through the module's method and rejects null.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.auth.domain.AuthInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<AuthInteractor>> authInteractorProvider;

  private InteractorsModule_ProvideAuthInteractorFactory(InteractorsModule module,
      Provider<Lazy<AuthInteractor>> authInteractorProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Asks the provider for a Lazy handle and calls the module again each time. Only an outer
  // wrapper such as DoubleCheck makes the result a single shared instance.
  @Override
  public AuthInteractor get() {
    return provideAuthInteractor(module, authInteractorProvider.get());
  }

  // Creates a Factory object around a module and a provider. The static method below serves
  // callers that already hold the Lazy handle.
  public static InteractorsModule_ProvideAuthInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AuthInteractor>> authInteractorProvider) {
    return new InteractorsModule_ProvideAuthInteractorFactory(module, authInteractorProvider);
  }

  // A null return from the module method ends in a NullPointerException rather than reaching the
  // caller.
  public static AuthInteractor provideAuthInteractor(InteractorsModule instance,
      Lazy<AuthInteractor> authInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(authInteractor));
  }
}
