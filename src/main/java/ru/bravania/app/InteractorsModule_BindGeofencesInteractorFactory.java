/*
 * Resolves a GeofencesInteractor by taking a kotlin Lazy from the stored provider and handing it
 * to the module's bindGeofencesInteractor. The static helper performs the module call and the null
 * check, and get is a thin wrapper that supplies its arguments.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindGeofencesInteractorFactory implements Factory<GeofencesInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<GeofencesInteractor>> geofencesInteractorProvider;

  private InteractorsModule_BindGeofencesInteractorFactory(InteractorsModule module,
      Provider<Lazy<GeofencesInteractor>> geofencesInteractorProvider) {
    this.module = module;
    this.geofencesInteractorProvider = geofencesInteractorProvider;
  }

  @Override
  public GeofencesInteractor get() {
    // Each call repeats both the provider lookup and the module call, so this factory never reuses
    // an earlier result.
    return bindGeofencesInteractor(module, geofencesInteractorProvider.get());
  }

  public static InteractorsModule_BindGeofencesInteractorFactory create(InteractorsModule module,
      Provider<Lazy<GeofencesInteractor>> geofencesInteractorProvider) {
    return new InteractorsModule_BindGeofencesInteractorFactory(module, geofencesInteractorProvider);
  }

  public static GeofencesInteractor bindGeofencesInteractor(InteractorsModule instance,
      Lazy<GeofencesInteractor> geofencesInteractor) {
    // Preconditions makes a null module result fail with a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.bindGeofencesInteractor(geofencesInteractor));
  }
}
