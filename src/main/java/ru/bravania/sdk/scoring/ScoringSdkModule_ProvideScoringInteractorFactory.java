/*
 * Bridges ScoringSdkModule.provideScoringInteractor to the Provider interface: it stores the
 * module with repository and scheduler providers, and each get() resolves both and calls the
 * module method. It keeps no instance of its own; the component's DoubleCheck wrapper does the
 * caching. The public static method runs the same provision with values supplied directly.
 */
package ru.bravania.sdk.scoring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.scoring.domain.ScoringInteractor;
import ru.bravania.sdk.scoring.domain.ScoringRepository;

public final class ScoringSdkModule_ProvideScoringInteractorFactory implements Factory<ScoringInteractor> {
  private final ScoringSdkModule module;
  private final Provider<ScoringRepository> repositoryProvider;
  private final Provider<Scheduler> schedulerProvider;

  private ScoringSdkModule_ProvideScoringInteractorFactory(
      ScoringSdkModule module,
      Provider<ScoringRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ScoringInteractor get() {
    // The repository and scheduler are fetched fresh on each call, in that order.
    return provideScoringInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static ScoringSdkModule_ProvideScoringInteractorFactory create(
      ScoringSdkModule module,
      Provider<ScoringRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ScoringSdkModule_ProvideScoringInteractorFactory(
        module, repositoryProvider, schedulerProvider);
  }

  public static ScoringInteractor provideScoringInteractor(
      ScoringSdkModule instance,
      ScoringRepository repository,
      Scheduler scheduler) {
    // Guards against the module returning null by throwing a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideScoringInteractor(repository, scheduler));
  }
}
