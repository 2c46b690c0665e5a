/*
 * Produces a ScoringInteractor by passing a kotlin Lazy from the stored provider into the module's
 * bindScoringInteractor. get gathers the Lazy and the module, and the static bindScoringInteractor
 * makes the module call and guarantees a non-null result by throwing otherwise.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.scoring.domain.ScoringInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindScoringInteractorFactory implements Factory<ScoringInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<ScoringInteractor>> scoringInteractorProvider;

  private InteractorsModule_BindScoringInteractorFactory(InteractorsModule module,
      Provider<Lazy<ScoringInteractor>> scoringInteractorProvider) {
    this.module = module;
    this.scoringInteractorProvider = scoringInteractorProvider;
  }

  @Override
  public ScoringInteractor get() {
    // A fresh provider lookup and module call happen each time; nothing is reused from an earlier
    // call.
    return bindScoringInteractor(module, scoringInteractorProvider.get());
  }

  // The constructor is private, so this is the single way to create the factory; arguments are
  // kept as passed.
  public static InteractorsModule_BindScoringInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ScoringInteractor>> scoringInteractorProvider) {
    return new InteractorsModule_BindScoringInteractorFactory(module, scoringInteractorProvider);
  }

  public static ScoringInteractor bindScoringInteractor(InteractorsModule instance,
      Lazy<ScoringInteractor> scoringInteractor) {
    // Preconditions turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindScoringInteractor(scoringInteractor));
  }
}
