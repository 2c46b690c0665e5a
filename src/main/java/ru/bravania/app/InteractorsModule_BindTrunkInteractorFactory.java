/*
 * Produces TrunkInteractor for injection. create stores the module and a provider of
 * kotlin.Lazy<TrunkInteractor>. get() takes the Lazy from that provider, passes it to
 * InteractorsModule.bindTrunkInteractor, and returns the result once it has been checked for null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.trunk.domain.TrunkInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindTrunkInteractorFactory implements Factory<TrunkInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<TrunkInteractor>> trunkInteractorProvider;

  private InteractorsModule_BindTrunkInteractorFactory(InteractorsModule module,
      Provider<Lazy<TrunkInteractor>> trunkInteractorProvider) {
    this.module = module;
    this.trunkInteractorProvider = trunkInteractorProvider;
  }

  @Override
  public TrunkInteractor get() {
    // Nothing is cached, so each get() calls the provider and the module again.
    return bindTrunkInteractor(module, trunkInteractorProvider.get());
  }

  public static InteractorsModule_BindTrunkInteractorFactory create(InteractorsModule module,
      Provider<Lazy<TrunkInteractor>> trunkInteractorProvider) {
    return new InteractorsModule_BindTrunkInteractorFactory(module, trunkInteractorProvider);
  }

  public static TrunkInteractor bindTrunkInteractor(InteractorsModule instance,
      Lazy<TrunkInteractor> trunkInteractor) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindTrunkInteractor(trunkInteractor));
  }
}
