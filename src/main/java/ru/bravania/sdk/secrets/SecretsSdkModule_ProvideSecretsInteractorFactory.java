/*
 * Connects SecretsSdkModule.provideSecretsInteractor to the Provider interface: it holds the
 * module, a repository provider and a scheduler provider, and each get() resolves both and invokes
 * the module method. In the component shown, the repository provider is itself a DoubleCheck, so
 * the interactor receives the cached repository. The static method allows the same provision with
 * explicit arguments.
 */
package ru.bravania.sdk.secrets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.secrets.domain.SecretsInteractor;
import ru.bravania.sdk.secrets.domain.SecretsRepository;

public final class SecretsSdkModule_ProvideSecretsInteractorFactory implements Factory<SecretsInteractor> {
  private final SecretsSdkModule module;
  private final Provider<SecretsRepository> repositoryProvider;
  private final Provider<Scheduler> schedulerProvider;

  private SecretsSdkModule_ProvideSecretsInteractorFactory(
      SecretsSdkModule module,
      Provider<SecretsRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SecretsInteractor get() {
    // Resolving the repository provider here can trigger the repository's own creation if it has
    // not been built yet.
    return provideSecretsInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static SecretsSdkModule_ProvideSecretsInteractorFactory create(
      SecretsSdkModule module,
      Provider<SecretsRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SecretsSdkModule_ProvideSecretsInteractorFactory(
        module, repositoryProvider, schedulerProvider);
  }

  public static SecretsInteractor provideSecretsInteractor(
      SecretsSdkModule instance,
      SecretsRepository repository,
      Scheduler scheduler) {
    // Throws NullPointerException if the module's provision method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSecretsInteractor(repository, scheduler));
  }
}
