/*
 * Hands out a SecretsInteractor by giving the module's bindSecretsInteractor a kotlin Lazy taken
 * from the stored provider. get collects the Lazy and defers to the static helper, which makes the
 * module call and checks that the result is not null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.secrets.domain.SecretsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindSecretsInteractorFactory implements Factory<SecretsInteractor> {
  private final InteractorsModule module;

  // Provides a Lazy wrapper, so the module gets deferred access rather than a resolved interactor.
  private final Provider<Lazy<SecretsInteractor>> secretsInteractorProvider;

  private InteractorsModule_BindSecretsInteractorFactory(InteractorsModule module,
      Provider<Lazy<SecretsInteractor>> secretsInteractorProvider) {
    this.module = module;
    this.secretsInteractorProvider = secretsInteractorProvider;
  }

  @Override
  public SecretsInteractor get() {
    // Both the provider and the module method run again on every call.
    return bindSecretsInteractor(module, secretsInteractorProvider.get());
  }

  public static InteractorsModule_BindSecretsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SecretsInteractor>> secretsInteractorProvider) {
    return new InteractorsModule_BindSecretsInteractorFactory(module, secretsInteractorProvider);
  }

  public static SecretsInteractor bindSecretsInteractor(InteractorsModule instance,
      Lazy<SecretsInteractor> secretsInteractor) {
    // A null module result fails with NullPointerException through Preconditions instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.bindSecretsInteractor(secretsInteractor));
  }
}
