/*
 * Wires the smart-comfort SDK for Dagger. The Builder collects a Scheduler and a
 * SmartComfortRepository, build() checks that both were given and creates the component, and the
 * component hands out one SmartComfortInteractor. The interactor is built lazily on the first
 * getInteractor() call and then reused for the life of that component instance.
 */
package ru.gardavex.sdk.smartcomfort;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSmartComfortSdkComponent {
  private DaggerSmartComfortSdkComponent() {
  }

  public static SmartComfortSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SmartComfortSdkComponent.Builder {
    private Scheduler scheduler;

    private SmartComfortRepository repository;

    @Override
    public Builder scheduler(Scheduler scheduler) {
      // Passing null throws NullPointerException at once rather than at build time.
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public Builder repository(SmartComfortRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public SmartComfortSdkComponent build() {
      // Each check throws IllegalStateException if the matching setter was never called, so both
      // setters are required before build().
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(repository, SmartComfortRepository.class);
      // A fresh SmartComfortSdkModule is created for each build(), so separate components never
      // share interactors.
      return new SmartComfortSdkComponentImpl(new SmartComfortSdkModule(), scheduler, repository);
    }
  }

  private static final class SmartComfortSdkComponentImpl implements SmartComfortSdkComponent {
    private final SmartComfortSdkComponentImpl smartComfortSdkComponentImpl = this;

    Provider<SmartComfortRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<SmartComfortInteractor> provideSmartComfortInteractorProvider;

    SmartComfortSdkComponentImpl(SmartComfortSdkModule smartComfortSdkModuleParam,
        Scheduler schedulerParam, SmartComfortRepository repositoryParam) {

      initialize(smartComfortSdkModuleParam, schedulerParam, repositoryParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SmartComfortSdkModule smartComfortSdkModuleParam,
        final Scheduler schedulerParam, final SmartComfortRepository repositoryParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck memoizes the factory, so the module method runs at most once per component,
      // even with concurrent callers; the repository and scheduler are the exact instances given
      // to the Builder.
      this.provideSmartComfortInteractorProvider = DoubleCheck.provider(SmartComfortSdkModule_ProvideSmartComfortInteractorFactory.create(smartComfortSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public SmartComfortInteractor getInteractor() {
      return provideSmartComfortInteractorProvider.get();
    }
  }
}
