/*
 * Produces a HistoryInteractor on request by passing a kotlin Lazy, obtained from the provider
 * held in the field, to the module's bindHistoryInteractor. get and the static
 * bindHistoryInteractor share the work: one collects the Lazy, the other calls the module and
 * rejects null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.history.domain.HistoryInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindHistoryInteractorFactory implements Factory<HistoryInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<HistoryInteractor>> historyInteractorProvider;

  private InteractorsModule_BindHistoryInteractorFactory(InteractorsModule module,
      Provider<Lazy<HistoryInteractor>> historyInteractorProvider) {
    this.module = module;
    this.historyInteractorProvider = historyInteractorProvider;
  }

  @Override
  public HistoryInteractor get() {
    // The provider is asked on each call, and the module method runs every time.
    return bindHistoryInteractor(module, historyInteractorProvider.get());
  }

  public static InteractorsModule_BindHistoryInteractorFactory create(InteractorsModule module,
      Provider<Lazy<HistoryInteractor>> historyInteractorProvider) {
    return new InteractorsModule_BindHistoryInteractorFactory(module, historyInteractorProvider);
  }

  public static HistoryInteractor bindHistoryInteractor(InteractorsModule instance,
      Lazy<HistoryInteractor> historyInteractor) {
    // Throws NullPointerException through Preconditions if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.bindHistoryInteractor(historyInteractor));
  }
}
