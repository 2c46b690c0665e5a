/*
 * Builds a FeedbackInteractor by delegating to FeedbackSdkModule.provideFeedbackInteractor with a
 * repository provider and a scheduler. The instance method get pulls one value from each held
 * provider on every call and passes them to the static method. The static method can also be
 * called directly, and it rejects a null result from the module.
 */
package ru.bravania.sdk.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.feedback.domain.FeedbackInteractor;
import ru.bravania.sdk.feedback.domain.FeedbackRepositoryProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackSdkModule_ProvideFeedbackInteractorFactory implements Factory<FeedbackInteractor> {
  private final FeedbackSdkModule module;

  private final Provider<FeedbackRepositoryProvider> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private FeedbackSdkModule_ProvideFeedbackInteractorFactory(FeedbackSdkModule module,
      Provider<FeedbackRepositoryProvider> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeedbackInteractor get() {
    // No caching happens here: each call asks both providers again and calls the module again, so
    // any reuse depends on the wrapper the caller puts around this factory.
    return provideFeedbackInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static FeedbackSdkModule_ProvideFeedbackInteractorFactory create(FeedbackSdkModule module,
      Provider<FeedbackRepositoryProvider> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FeedbackSdkModule_ProvideFeedbackInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static FeedbackInteractor provideFeedbackInteractor(FeedbackSdkModule instance,
      FeedbackRepositoryProvider repositoryProvider, Scheduler scheduler) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackInteractor(repositoryProvider, scheduler));
  }
}
