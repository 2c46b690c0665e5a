/*
 * Builds the AgreementInteractor by handing a repository and a scheduler, each taken from its own
 * Provider, to AgreementSdkModule.provideAgreementInteractor. The instance form reads both
 * providers on every get, while the static helper lets a caller pass values that are already
 * resolved. Both routes end in the same null check.
 */
package ru.bravania.sdk.agreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.agreement.domain.AgreementInteractor;
import ru.bravania.sdk.agreement.domain.AgreementRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgreementSdkModule_ProvideAgreementInteractorFactory implements Factory<AgreementInteractor> {
  private final AgreementSdkModule module;

  private final Provider<AgreementRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private AgreementSdkModule_ProvideAgreementInteractorFactory(AgreementSdkModule module,
      Provider<AgreementRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AgreementInteractor get() {
    // Each call reads both providers afresh, so whether the repository or scheduler is shared
    // depends on how those providers were built before being passed to create.
    return provideAgreementInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static AgreementSdkModule_ProvideAgreementInteractorFactory create(
      AgreementSdkModule module, Provider<AgreementRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AgreementSdkModule_ProvideAgreementInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  // Throws NullPointerException if the module method returns null, so a null interactor never
  // reaches a caller.
  public static AgreementInteractor provideAgreementInteractor(AgreementSdkModule module,
      AgreementRepository repository, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(module.provideAgreementInteractor(repository, scheduler));
  }
}
