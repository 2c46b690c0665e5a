/*
 * Returns a MapsInteractor by giving the module's bindMapsInteractor a kotlin Lazy taken from the
 * stored provider. get fetches the Lazy and forwards it to the static helper, which calls the
 * module and checks the result for null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.maps.domain.MapsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindMapsInteractorFactory implements Factory<MapsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<MapsInteractor>> mapsInteractorProvider;

  private InteractorsModule_BindMapsInteractorFactory(InteractorsModule module,
      Provider<Lazy<MapsInteractor>> mapsInteractorProvider) {
    this.module = module;
    this.mapsInteractorProvider = mapsInteractorProvider;
  }

  @Override
  public MapsInteractor get() {
    // A new provider lookup and module call happen on every call; this class stores no interactor.
    return bindMapsInteractor(module, mapsInteractorProvider.get());
  }

  // The private constructor leaves this as the only way to build the factory; its arguments are
  // kept as given.
  public static InteractorsModule_BindMapsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<MapsInteractor>> mapsInteractorProvider) {
    return new InteractorsModule_BindMapsInteractorFactory(module, mapsInteractorProvider);
  }

  public static MapsInteractor bindMapsInteractor(InteractorsModule instance,
      Lazy<MapsInteractor> mapsInteractor) {
    // A null module result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindMapsInteractor(mapsInteractor));
  }
}
