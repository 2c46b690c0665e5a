/*
 * Supplies SpotlightInteractor by passing the kotlin.Lazy<SpotlightInteractor> obtained from the
 * stored provider to InteractorsModule.bindSpotlightInteractor. get() and the static
 * bindSpotlightInteractor share the same path, so a caller holding only a module and a Lazy can
 * use the static method directly.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindSpotlightInteractorFactory implements Factory<SpotlightInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<SpotlightInteractor>> spotlightInteractorProvider;

  private InteractorsModule_BindSpotlightInteractorFactory(InteractorsModule module,
      Provider<Lazy<SpotlightInteractor>> spotlightInteractorProvider) {
    this.module = module;
    this.spotlightInteractorProvider = spotlightInteractorProvider;
  }

  @Override
  public SpotlightInteractor get() {
    // Each call asks the provider anew, because nothing is cached in this factory.
    return bindSpotlightInteractor(module, spotlightInteractorProvider.get());
  }

  public static InteractorsModule_BindSpotlightInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SpotlightInteractor>> spotlightInteractorProvider) {
    return new InteractorsModule_BindSpotlightInteractorFactory(module, spotlightInteractorProvider);
  }

  public static SpotlightInteractor bindSpotlightInteractor(InteractorsModule instance,
      Lazy<SpotlightInteractor> spotlightInteractor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSpotlightInteractor(spotlightInteractor));
  }
}
