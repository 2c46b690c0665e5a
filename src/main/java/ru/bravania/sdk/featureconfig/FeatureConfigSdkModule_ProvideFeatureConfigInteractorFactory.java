/*
 * Adapts FeatureConfigSdkModule.provideFeatureConfigInteractor to Dagger's Factory interface.
 * get() takes a repository from its provider and hands it, with the module, to a static method
 * that calls the module and rejects a null result.
 */
package ru.bravania.sdk.featureconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigRepository;

public final class FeatureConfigSdkModule_ProvideFeatureConfigInteractorFactory implements Factory<FeatureConfigInteractor> {
  private final FeatureConfigSdkModule module;

  private final Provider<FeatureConfigRepository> repositoryProvider;

  private FeatureConfigSdkModule_ProvideFeatureConfigInteractorFactory(
      FeatureConfigSdkModule module, Provider<FeatureConfigRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeatureConfigInteractor get() {
    // This class keeps nothing between calls, so each get() reads the repository provider and asks
    // the module for a new interactor.
    return provideFeatureConfigInteractor(module, repositoryProvider.get());
  }

  public static FeatureConfigSdkModule_ProvideFeatureConfigInteractorFactory create(
      FeatureConfigSdkModule module, Provider<FeatureConfigRepository> repositoryProvider) {
    return new FeatureConfigSdkModule_ProvideFeatureConfigInteractorFactory(module, repositoryProvider);
  }

  public static FeatureConfigInteractor provideFeatureConfigInteractor(
      FeatureConfigSdkModule instance, FeatureConfigRepository repository) {
    // A null interactor from the module throws NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigInteractor(repository));
  }
}
