/*
 * Adapts DocsSdkModule.provideDocsInteractor to Dagger's Factory interface. get() reads the
 * repository and scheduler providers and forwards them, with the module, to a static method that
 * calls the module and refuses a null result.
 */
package ru.bravania.sdk.docs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.docs.domain.DocsInteractor;
import ru.bravania.sdk.docs.domain.DocsRepository;

public final class DocsSdkModule_ProvideDocsInteractorFactory implements Factory<DocsInteractor> {
  private final DocsSdkModule module;

  private final Provider<DocsRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private DocsSdkModule_ProvideDocsInteractorFactory(DocsSdkModule module,
      Provider<DocsRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DocsInteractor get() {
    // Each call reads both providers and asks the module again. Caching, if any, comes from
    // whatever wraps this factory.
    return provideDocsInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static DocsSdkModule_ProvideDocsInteractorFactory create(DocsSdkModule module,
      Provider<DocsRepository> repositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new DocsSdkModule_ProvideDocsInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  public static DocsInteractor provideDocsInteractor(DocsSdkModule instance,
      DocsRepository repository, Scheduler scheduler) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDocsInteractor(repository, scheduler));
  }
}
