/*
 * Builds a component that hands out a trunk interactor made from a repository, a time provider and
 * a scheduler supplied by the caller. The builder rejects a null for each value as it is set, and
 * build then checks that all three were set. The component wraps each value in an instance
 * provider and gives them to the interactor factory. That factory is wrapped in DoubleCheck, so
 * the interactor is created on the first getTrunkInteractor call and the same object is returned
 * after that. The setters can be called in any order, but all three must be called before build.
 */
package ru.bravania.sdk.trunk;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;
import ru.bravania.sdk.trunk.domain.TrunkRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTrunkSdkComponent {
  private DaggerTrunkSdkComponent() {
  }

  // Each call returns a new builder, so separate builds give separate components, and each
  // component caches its own interactor.
  public static TrunkSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TrunkSdkComponent.Builder {
    private TrunkRepository repository;

    private TimeProvider timeProvider;

    private Scheduler scheduler;

    @Override
    public Builder repository(TrunkRepository repository) {
      // checkNotNull throws NullPointerException here, when the value is set, rather than later in
      // build.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder timeProvider(TimeProvider provider) {
      this.timeProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public TrunkSdkComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if its setter
      // was never called. The checks run in this order, so with nothing set the repository is
      // reported first.
      Preconditions.checkBuilderRequirement(repository, TrunkRepository.class);
      Preconditions.checkBuilderRequirement(timeProvider, TimeProvider.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new TrunkSdkComponentImpl(new TrunkSdkModule(), repository, timeProvider, scheduler);
    }
  }

  private static final class TrunkSdkComponentImpl implements TrunkSdkComponent {
    private final TrunkSdkComponentImpl trunkSdkComponentImpl = this;

    Provider<TrunkRepository> repositoryProvider;

    Provider<TimeProvider> timeProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<TrunkInteractor> provideTrunkInteractorProvider;

    TrunkSdkComponentImpl(TrunkSdkModule trunkSdkModuleParam,
        TrunkRepository repositoryParam, TimeProvider timeProviderParam,
        Scheduler schedulerParam) {

      initialize(trunkSdkModuleParam, repositoryParam, timeProviderParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrunkSdkModule trunkSdkModuleParam,
        final TrunkRepository repositoryParam, final TimeProvider timeProviderParam,
        final Scheduler schedulerParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.timeProvider = InstanceFactory.create(timeProviderParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck stores the first result under double-checked locking, so concurrent
      // getTrunkInteractor calls get one shared interactor instead of calling the module method
      // again.
      this.provideTrunkInteractorProvider = DoubleCheck.provider(TrunkSdkModule_ProvideTrunkInteractorFactory.create(trunkSdkModuleParam, repositoryProvider, timeProvider, schedulerProvider));
    }

    @Override
    public TrunkInteractor getTrunkInteractor() {
      return provideTrunkInteractorProvider.get();
    }
  }
}
