/*
 * Assembles the scoring dependency graph: the builder collects a ScoringRepository and a
 * Scheduler, build() rejects a missing one, and the component turns them into providers feeding
 * the module's interactor factory. getScoringInteractor() builds the ScoringInteractor on its
 * first call and returns that same cached instance afterwards, one per component.
 */
package ru.bravania.sdk.scoring;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.scoring.domain.ScoringInteractor;
import ru.bravania.sdk.scoring.domain.ScoringRepository;

public final class DaggerScoringSdkComponent {
  private DaggerScoringSdkComponent() {}

  /**
   * A new builder per call keeps each component's cached interactor separate.
   */
  public static ScoringSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ScoringSdkComponent.Builder {
    private ScoringRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(ScoringRepository repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public ScoringSdkComponent build() {
      Preconditions.checkBuilderRequirement(repository, ScoringRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new ScoringSdkComponentImpl(new ScoringSdkModule(), repository, scheduler);
    }
  }

  private static final class ScoringSdkComponentImpl implements ScoringSdkComponent {
    private final ScoringSdkComponentImpl scoringSdkComponentImpl = this;

    Provider<ScoringRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<ScoringInteractor> provideScoringInteractorProvider;

    ScoringSdkComponentImpl(
        ScoringSdkModule scoringSdkModuleParam,
        ScoringRepository repositoryParam,
        Scheduler schedulerParam) {

      initialize(scoringSdkModuleParam, repositoryParam, schedulerParam);
    }

    /**
     * The repository and scheduler providers must exist before the factory is created, since the
     * factory keeps the references it receives.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ScoringSdkModule scoringSdkModuleParam,
        final ScoringRepository repositoryParam,
        final Scheduler schedulerParam) {
      this.repositoryProvider = InstanceFactory.create(repositoryParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Caching through DoubleCheck is what makes repeated getScoringInteractor() calls return one
      // object instead of a new interactor each time.
      this.provideScoringInteractorProvider =
          DoubleCheck.provider(
              ScoringSdkModule_ProvideScoringInteractorFactory.create(
                  scoringSdkModuleParam, repositoryProvider, schedulerProvider));
    }

    @Override
    public ScoringInteractor getScoringInteractor() {
      return provideScoringInteractorProvider.get();
    }
  }
}
