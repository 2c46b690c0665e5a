/*
 * Supplies a SecurityInteractor by passing a kotlin Lazy from the stored provider into the
 * module's bindSecurityInteractor and returning what the module gives back. get fetches the Lazy
 * and forwards it to the static bindSecurityInteractor, which calls the module and checks the
 * result for null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.security.domain.SecurityInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindSecurityInteractorFactory implements Factory<SecurityInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<SecurityInteractor>> securityInteractorProvider;

  private InteractorsModule_BindSecurityInteractorFactory(InteractorsModule module,
      Provider<Lazy<SecurityInteractor>> securityInteractorProvider) {
    this.module = module;
    this.securityInteractorProvider = securityInteractorProvider;
  }

  @Override
  public SecurityInteractor get() {
    // The provider lookup and the module call are repeated on every invocation; nothing is cached.
    return bindSecurityInteractor(module, securityInteractorProvider.get());
  }

  // The private constructor makes this the only way to build the factory; neither argument is
  // checked.
  public static InteractorsModule_BindSecurityInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SecurityInteractor>> securityInteractorProvider) {
    return new InteractorsModule_BindSecurityInteractorFactory(module, securityInteractorProvider);
  }

  public static SecurityInteractor bindSecurityInteractor(InteractorsModule instance,
      Lazy<SecurityInteractor> securityInteractor) {
    // Preconditions throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSecurityInteractor(securityInteractor));
  }
}
