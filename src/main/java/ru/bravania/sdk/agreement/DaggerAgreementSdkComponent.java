/*
 * Assembles the agreement component. A Builder collects a repository and a scheduler, and build()
 * hands them with a new AgreementSdkModule to the implementation. The implementation wraps the two
 * values as providers and chains them into a cached interactor provider, so getAgreementInteractor
 * returns one interactor for the life of the component.
 */
package ru.bravania.sdk.agreement;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.agreement.domain.AgreementInteractor;
import ru.bravania.sdk.agreement.domain.AgreementRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAgreementSdkComponent {
  private DaggerAgreementSdkComponent() {
  }

  public static AgreementSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AgreementSdkComponent.Builder {
    private AgreementRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(AgreementRepository repository) {
      // A null argument is rejected here with NullPointerException, at the setter call rather than
      // later in build.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public AgreementSdkComponent build() {
      // Both values must have been set before build. A skipped setter ends in
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(repository, AgreementRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new AgreementSdkComponentImpl(new AgreementSdkModule(), repository, scheduler);
    }
  }

  private static final class AgreementSdkComponentImpl implements AgreementSdkComponent {
    private final AgreementSdkComponentImpl agreementSdkComponentImpl = this;

    Provider<AgreementRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<AgreementInteractor> provideAgreementInteractorProvider;

    AgreementSdkComponentImpl(AgreementSdkModule agreementSdkModuleParam,
        AgreementRepository repositoryParam, Scheduler schedulerParam) {

      initialize(agreementSdkModuleParam, repositoryParam, schedulerParam);

    }

    private void initialize(final AgreementSdkModule agreementSdkModuleParam,
        final AgreementRepository repositoryParam, final Scheduler schedulerParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck caches the first interactor the factory makes, so repeated
      // getAgreementInteractor calls share one instance. The repository and scheduler providers
      // must be assigned above before this line, because the factory keeps their references.
      this.provideAgreementInteractorProvider = DoubleCheck.provider(AgreementSdkModule_ProvideAgreementInteractorFactory.create(agreementSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public AgreementInteractor getAgreementInteractor() {
      return provideAgreementInteractorProvider.get();
    }
  }
}
