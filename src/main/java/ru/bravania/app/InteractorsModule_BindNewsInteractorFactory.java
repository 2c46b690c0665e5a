/*
 * Builds a NewsInteractor for each get by handing the module's bindNewsInteractor a kotlin Lazy
 * obtained from the stored provider. The static helper makes the module call and the null check,
 * and can also be used without a factory instance.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.news.domain.NewsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindNewsInteractorFactory implements Factory<NewsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<NewsInteractor>> newsInteractorProvider;

  private InteractorsModule_BindNewsInteractorFactory(InteractorsModule module,
      Provider<Lazy<NewsInteractor>> newsInteractorProvider) {
    this.module = module;
    this.newsInteractorProvider = newsInteractorProvider;
  }

  @Override
  public NewsInteractor get() {
    // The provider and the module method run anew on each call; no result is kept here.
    return bindNewsInteractor(module, newsInteractorProvider.get());
  }

  public static InteractorsModule_BindNewsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<NewsInteractor>> newsInteractorProvider) {
    return new InteractorsModule_BindNewsInteractorFactory(module, newsInteractorProvider);
  }

  public static NewsInteractor bindNewsInteractor(InteractorsModule instance,
      Lazy<NewsInteractor> newsInteractor) {
    // Preconditions rejects a null module result by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindNewsInteractor(newsInteractor));
  }
}
