/*
 * Builds the docs component from a required DocsRepository and Scheduler. The builder rejects null
 * values, and build() fails if either value was never set. The component stores both as instance
 * providers and passes them to a DocsSdkModule factory memoized with DoubleCheck. As a result,
 * getDocsInteractor creates the interactor on its first call and returns that same object on every
 * later call.
 */
package ru.bravania.sdk.docs;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.docs.domain.DocsInteractor;
import ru.bravania.sdk.docs.domain.DocsRepository;

public final class DaggerDocsSdkComponent {
  private DaggerDocsSdkComponent() {
  }

  public static DocsSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements DocsSdkComponent.Builder {
    private DocsRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(DocsRepository repository) {
      // Passing null throws at once, so only a skipped call leaves this field empty for build() to
      // report.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public DocsSdkComponent build() {
      // A missing repository is reported before a missing scheduler, because the checks run in
      // this order.
      Preconditions.checkBuilderRequirement(repository, DocsRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Each built component gets a new DocsSdkModule.
      return new DocsSdkComponentImpl(new DocsSdkModule(), repository, scheduler);
    }
  }

  private static final class DocsSdkComponentImpl implements DocsSdkComponent {
    private final DocsSdkComponentImpl docsSdkComponentImpl = this;

    Provider<DocsRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<DocsInteractor> provideDocsInteractorProvider;

    private DocsSdkComponentImpl(DocsSdkModule docsSdkModuleParam,
        DocsRepository repositoryParam, Scheduler schedulerParam) {
      initialize(docsSdkModuleParam, repositoryParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DocsSdkModule docsSdkModuleParam,
        final DocsRepository repositoryParam, final Scheduler schedulerParam) {
      // Both instance providers must exist before the factory below receives them.
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck caches the first interactor the factory returns, so later get() calls never
      // call the module again.
      this.provideDocsInteractorProvider = DoubleCheck.provider(DocsSdkModule_ProvideDocsInteractorFactory.create(docsSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public DocsInteractor getDocsInteractor() {
      // Returns the memoized interactor, creating it on the first call only.
      return provideDocsInteractorProvider.get();
    }
  }
}
