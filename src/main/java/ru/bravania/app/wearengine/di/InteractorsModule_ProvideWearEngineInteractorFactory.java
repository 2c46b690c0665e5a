/*
 * Supplies WearEngineInteractor from InteractorsModule, which receives a kotlin.Lazy of the same
 * type rather than a built instance. The factory holds the module and the provider; get() fetches
 * a Lazy, forwards it, and checks that the result is not null.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;

public final class InteractorsModule_ProvideWearEngineInteractorFactory implements Factory<WearEngineInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider;

  private InteractorsModule_ProvideWearEngineInteractorFactory(InteractorsModule module,
      Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider) {
    this.module = module;
    this.wearEngineInteractorProvider = wearEngineInteractorProvider;
  }

  @Override
  public WearEngineInteractor get() {
    // Each call resolves the provider anew and calls the module again, and this factory caches no
    // result.
    return provideWearEngineInteractor(module, wearEngineInteractorProvider.get());
  }

  public static InteractorsModule_ProvideWearEngineInteractorFactory create(InteractorsModule module,
      Provider<Lazy<WearEngineInteractor>> wearEngineInteractorProvider) {
    return new InteractorsModule_ProvideWearEngineInteractorFactory(module, wearEngineInteractorProvider);
  }

  public static WearEngineInteractor provideWearEngineInteractor(InteractorsModule instance,
      Lazy<WearEngineInteractor> wearEngineInteractor) {
    // A null from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWearEngineInteractor(wearEngineInteractor));
  }
}
