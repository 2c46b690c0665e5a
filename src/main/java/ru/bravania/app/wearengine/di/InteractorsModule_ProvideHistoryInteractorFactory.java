/*
 * Adapts InteractorsModule's HistoryInteractor binding. The module method turns a kotlin Lazy
 * handle into the interactor, and a null result is refused.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.history.domain.HistoryInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_ProvideHistoryInteractorFactory implements Factory<HistoryInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<HistoryInteractor>> historyInteractorProvider;

  private InteractorsModule_ProvideHistoryInteractorFactory(InteractorsModule module,
      Provider<Lazy<HistoryInteractor>> historyInteractorProvider) {
    this.module = module;
    this.historyInteractorProvider = historyInteractorProvider;
  }

  // Fetches a new Lazy from the provider and invokes the module method on each call. Reusing one
  // instance is left to a wrapper such as DoubleCheck.
  @Override
  public HistoryInteractor get() {
    return provideHistoryInteractor(module, historyInteractorProvider.get());
  }

  // Creates a Factory object from a module and a provider. The static method below covers callers
  // that already have the Lazy.
  public static InteractorsModule_ProvideHistoryInteractorFactory create(InteractorsModule module,
      Provider<Lazy<HistoryInteractor>> historyInteractorProvider) {
    return new InteractorsModule_ProvideHistoryInteractorFactory(module, historyInteractorProvider);
  }

  // Throws NullPointerException if the module method returns null, keeping null out of the graph.
  public static HistoryInteractor provideHistoryInteractor(InteractorsModule instance,
      Lazy<HistoryInteractor> historyInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryInteractor(historyInteractor));
  }
}
