/*
 * Creates a HistoryInteractor from a HistorySdkModule and a provider of HistoryRepository. get
 * reads the repository from the provider on each call and passes it to the static
 * provideHistoryInteractor. That method calls the module and turns a null result into a
 * NullPointerException.
 */
package ru.bravania.sdk.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.history.domain.HistoryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistorySdkModule_ProvideHistoryInteractorFactory implements Factory<HistoryInteractor> {
  private final HistorySdkModule module;

  private final Provider<HistoryRepository> repositoryProvider;

  private HistorySdkModule_ProvideHistoryInteractorFactory(HistorySdkModule module,
      Provider<HistoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryInteractor get() {
    // Returns a fresh module result on every call; any single-instance behaviour comes from the
    // provider that wraps this factory.
    return provideHistoryInteractor(module, repositoryProvider.get());
  }

  public static HistorySdkModule_ProvideHistoryInteractorFactory create(HistorySdkModule module,
      Provider<HistoryRepository> repositoryProvider) {
    return new HistorySdkModule_ProvideHistoryInteractorFactory(module, repositoryProvider);
  }

  public static HistoryInteractor provideHistoryInteractor(HistorySdkModule instance,
      HistoryRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryInteractor(repository));
  }
}
