/*
 * Adapts NewsSdkModule.provideNewsInteractor to Dagger's Factory interface. get() reads the
 * repository from its provider and passes it to the module on each call, with no caching of its
 * own; the component adds caching by wrapping this factory in DoubleCheck.
 */
package ru.bravania.sdk.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.news.domain.NewsInteractor;
import ru.bravania.sdk.news.domain.NewsRepository;

public final class NewsSdkModule_ProvideNewsInteractorFactory implements Factory<NewsInteractor> {
  private final NewsSdkModule module;

  private final Provider<NewsRepository> repositoryProvider;

  private NewsSdkModule_ProvideNewsInteractorFactory(NewsSdkModule module,
      Provider<NewsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsInteractor get() {
    return provideNewsInteractor(module, repositoryProvider.get());
  }

  public static NewsSdkModule_ProvideNewsInteractorFactory create(NewsSdkModule module,
      Provider<NewsRepository> repositoryProvider) {
    return new NewsSdkModule_ProvideNewsInteractorFactory(module, repositoryProvider);
  }

  public static NewsInteractor provideNewsInteractor(NewsSdkModule instance,
      NewsRepository repository) {
    // Throws NullPointerException if the module method returns null, since the provided interactor
    // is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsInteractor(repository));
  }
}
