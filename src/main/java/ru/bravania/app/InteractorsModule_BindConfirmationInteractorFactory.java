/*
 * Produces a ConfirmationInteractor by giving the module's bindConfirmationInteractor a kotlin
 * Lazy drawn from the stored provider. get fetches that Lazy and delegates to the static
 * bindConfirmationInteractor, where the module call and the null check both happen.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindConfirmationInteractorFactory implements Factory<ConfirmationInteractor> {
  private final InteractorsModule module;

  // Holds a provider of the Lazy rather than the interactor, so the interactor is reached only
  // through the Lazy the module receives.
  private final Provider<Lazy<ConfirmationInteractor>> confirmationInteractorProvider;

  private InteractorsModule_BindConfirmationInteractorFactory(InteractorsModule module,
      Provider<Lazy<ConfirmationInteractor>> confirmationInteractorProvider) {
    this.module = module;
    this.confirmationInteractorProvider = confirmationInteractorProvider;
  }

  @Override
  public ConfirmationInteractor get() {
    return bindConfirmationInteractor(module, confirmationInteractorProvider.get());
  }

  public static InteractorsModule_BindConfirmationInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ConfirmationInteractor>> confirmationInteractorProvider) {
    return new InteractorsModule_BindConfirmationInteractorFactory(module, confirmationInteractorProvider);
  }

  public static ConfirmationInteractor bindConfirmationInteractor(InteractorsModule instance,
      Lazy<ConfirmationInteractor> confirmationInteractor) {
    // Preconditions rejects a null module result with a NullPointerException, so the method either
    // returns a value or throws.
    return Preconditions.checkNotNullFromProvides(instance.bindConfirmationInteractor(confirmationInteractor));
  }
}
