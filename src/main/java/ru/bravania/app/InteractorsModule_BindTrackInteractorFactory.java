/*
 * Supplies TrackInteractor by feeding a kotlin.Lazy<TrackInteractor> from the stored provider into
 * InteractorsModule.bindTrackInteractor and returning its non-null result. Both the instance get()
 * and the static bindTrackInteractor end in the same null check.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindTrackInteractorFactory implements Factory<TrackInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<TrackInteractor>> trackInteractorProvider;

  private InteractorsModule_BindTrackInteractorFactory(InteractorsModule module,
      Provider<Lazy<TrackInteractor>> trackInteractorProvider) {
    this.module = module;
    this.trackInteractorProvider = trackInteractorProvider;
  }

  @Override
  public TrackInteractor get() {
    // Asks the provider on each call, then hands the Lazy to the module.
    return bindTrackInteractor(module, trackInteractorProvider.get());
  }

  public static InteractorsModule_BindTrackInteractorFactory create(InteractorsModule module,
      Provider<Lazy<TrackInteractor>> trackInteractorProvider) {
    return new InteractorsModule_BindTrackInteractorFactory(module, trackInteractorProvider);
  }

  public static TrackInteractor bindTrackInteractor(InteractorsModule instance,
      Lazy<TrackInteractor> trackInteractor) {
    // Throws NullPointerException rather than return a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.bindTrackInteractor(trackInteractor));
  }
}
