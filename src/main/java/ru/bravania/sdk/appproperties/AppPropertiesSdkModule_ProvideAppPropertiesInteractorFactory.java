/*
 * Builds the AppPropertiesInteractor from a single repository, which is read from its Provider on
 * each get and passed to AppPropertiesSdkModule.provideAppPropertiesInteractor. The static helper
 * takes an already resolved repository and gives the same result.
 */
package ru.bravania.sdk.appproperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor;
import ru.bravania.sdk.appproperties.domain.AppPropertiesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPropertiesSdkModule_ProvideAppPropertiesInteractorFactory implements Factory<AppPropertiesInteractor> {
  private final AppPropertiesSdkModule module;

  private final Provider<AppPropertiesRepository> repositoryProvider;

  private AppPropertiesSdkModule_ProvideAppPropertiesInteractorFactory(
      AppPropertiesSdkModule module, Provider<AppPropertiesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppPropertiesInteractor get() {
    // The repository provider is read on each call, and any caching is up to the provider passed
    // to create.
    return provideAppPropertiesInteractor(module, repositoryProvider.get());
  }

  public static AppPropertiesSdkModule_ProvideAppPropertiesInteractorFactory create(
      AppPropertiesSdkModule module, Provider<AppPropertiesRepository> repositoryProvider) {
    return new AppPropertiesSdkModule_ProvideAppPropertiesInteractorFactory(module, repositoryProvider);
  }

  public static AppPropertiesInteractor provideAppPropertiesInteractor(
      AppPropertiesSdkModule module, AppPropertiesRepository repository) {
    // A null from the module becomes a NullPointerException here rather than a null interactor.
    return Preconditions.checkNotNullFromProvides(module.provideAppPropertiesInteractor(repository));
  }
}
