/*
 * Turns a StoriesRepository and a Scheduler into a StoriesInteractor by calling
 * StoriesSdkModule.provideStoriesInteractor. Each get() reads both providers and calls the module
 * again, so without the DoubleCheck wrapper used by the stories component every call would build a
 * new interactor.
 */
package ru.bravania.sdk.stories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.stories.domain.StoriesInteractor;
import ru.bravania.sdk.stories.domain.StoriesRepository;

public final class StoriesSdkModule_ProvideStoriesInteractorFactory implements Factory<StoriesInteractor> {
  private final StoriesSdkModule module;

  private final Provider<StoriesRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private StoriesSdkModule_ProvideStoriesInteractorFactory(StoriesSdkModule module,
      Provider<StoriesRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StoriesInteractor get() {
    // The repository is passed first and the scheduler second, matching the parameter order of the
    // module method.
    return provideStoriesInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static StoriesSdkModule_ProvideStoriesInteractorFactory create(StoriesSdkModule module,
      Provider<StoriesRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new StoriesSdkModule_ProvideStoriesInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  /**
   * Being static, this lets the module method be called with plain values instead of providers. A
   * null result from the module throws NullPointerException.
   */
  public static StoriesInteractor provideStoriesInteractor(StoriesSdkModule instance,
      StoriesRepository repository, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesInteractor(repository, scheduler));
  }
}
