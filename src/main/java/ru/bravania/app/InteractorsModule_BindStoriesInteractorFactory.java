/*
 * Builds the StoriesInteractor binding from two fixed inputs: the module and a provider of
 * kotlin.Lazy<StoriesInteractor>. get() fetches the Lazy, lets
 * InteractorsModule.bindStoriesInteractor return the interactor for it, and checks that the result
 * is not null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.stories.domain.StoriesInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindStoriesInteractorFactory implements Factory<StoriesInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<StoriesInteractor>> storiesInteractorProvider;

  private InteractorsModule_BindStoriesInteractorFactory(InteractorsModule module,
      Provider<Lazy<StoriesInteractor>> storiesInteractorProvider) {
    this.module = module;
    this.storiesInteractorProvider = storiesInteractorProvider;
  }

  @Override
  public StoriesInteractor get() {
    return bindStoriesInteractor(module, storiesInteractorProvider.get());
  }

  public static InteractorsModule_BindStoriesInteractorFactory create(InteractorsModule module,
      Provider<Lazy<StoriesInteractor>> storiesInteractorProvider) {
    // This is the only way to build an instance, since the constructor is private.
    return new InteractorsModule_BindStoriesInteractorFactory(module, storiesInteractorProvider);
  }

  public static StoriesInteractor bindStoriesInteractor(InteractorsModule instance,
      Lazy<StoriesInteractor> storiesInteractor) {
    // A null result ends in NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindStoriesInteractor(storiesInteractor));
  }
}
