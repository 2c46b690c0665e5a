/*
 * Produces a MapsInteractor by passing the MapsRepository from its provider to
 * MapsModule.provideMapsInteractor. get fetches the repository anew and calls the module on every
 * call. The static method can be called directly with a module and a repository, and it rejects a
 * null result.
 */
package ru.bravania.sdk.maps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.maps.domain.MapsInteractor;
import ru.bravania.sdk.maps.domain.MapsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsModule_ProvideMapsInteractorFactory implements Factory<MapsInteractor> {
  private final MapsModule module;

  private final Provider<MapsRepository> repositoryProvider;

  private MapsModule_ProvideMapsInteractorFactory(MapsModule module,
      Provider<MapsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapsInteractor get() {
    return provideMapsInteractor(module, repositoryProvider.get());
  }

  public static MapsModule_ProvideMapsInteractorFactory create(MapsModule module,
      Provider<MapsRepository> repositoryProvider) {
    return new MapsModule_ProvideMapsInteractorFactory(module, repositoryProvider);
  }

  public static MapsInteractor provideMapsInteractor(MapsModule instance,
      MapsRepository repository) {
    // A null result raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMapsInteractor(repository));
  }
}
